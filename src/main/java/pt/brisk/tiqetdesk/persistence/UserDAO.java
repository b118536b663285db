/*
 * Room interface for the `accounts` table: it writes account objects, wipes the table, and reads
 * every account or the one with a given staffToken.
 */
package pt.brisk.tiqetdesk.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import pt.brisk.tiqetdesk.models.Me;

/**
 * Accounts are keyed by staffToken; inserting one account replaces the row with the same token.
 */
@Dao
public interface UserDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Me me);

    /**
     * Unlike the single insert above, this one sets no conflict strategy, so Room's default ABORT
     * applies and a row clashing with a stored key throws.
     */
    @Insert
    void insert(Me... mes);

    @Delete
    void delete(Me... mes);

    @Update
    void update(Me... mes);


    @Query("DELETE FROM accounts")
    void nukeTable();


    @Query("SELECT * FROM accounts")
    List<Me> getAccounts();

    @Query("SELECT * from accounts where staffToken = :id")
    Me getActiveAccount(String id);
}
