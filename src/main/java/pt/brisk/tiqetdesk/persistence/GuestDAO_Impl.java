/*
 * Implements GuestDAO over a RoomDatabase with fixed SQL on the guests table. The constructor
 * prepares one adapter for each kind of write. insert, delete and update each run their adapter
 * over the whole varargs batch inside one transaction, so a failure on any guest rolls back the
 * batch. Delete and update find rows by email, nukeTable clears the table through a pooled
 * statement, and getGuests maps every row back to a Guest by column name.
 */
package pt.brisk.tiqetdesk.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import pt.brisk.tiqetdesk.models.Guest;

public final class GuestDAO_Impl implements GuestDAO {
    /**
     * The database every adapter and query is bound to; all transactions below are opened on it.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR ABORT: a constraint conflict on any guest throws, and since insert then never
     * reaches setTransactionSuccessful, the earlier guests of the same call are rolled back too.
     */
    private final EntityInsertionAdapter<Guest> __insertionAdapterOfGuest;

    /**
     * Deletes by email only; the other fields of the passed Guest are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<Guest> __deletionAdapterOfGuest;

    private final EntityDeletionOrUpdateAdapter<Guest> __updateAdapterOfGuest;

    /**
     * Pooled statement reused across nukeTable calls; each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    public GuestDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGuest = new EntityInsertionAdapter<Guest>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order must match bind indices 1 to 7 below; adding a column
                // means changing both.
                return "INSERT OR ABORT INTO `guests` (`name`,`company`,`phone`,`email`,`field1`,`field2`,`read`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Guest value) {
                // Null fields are bound with bindNull because bindString rejects null, so each
                // such column is stored as NULL.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCompany());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmail());
                }
                if (value.getField1() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getField1());
                }
                if (value.getField2() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getField2());
                }
                if (value.getRead() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRead());
                }
            }
        };
        this.__deletionAdapterOfGuest = new EntityDeletionOrUpdateAdapter<Guest>(__db) {
            @Override
            public String createQuery() {
                // A guest whose email is null binds NULL, and email = NULL is never true in SQL,
                // so such a guest is not deleted.
                return "DELETE FROM `guests` WHERE `email` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Guest value) {
                if (value.getEmail() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmail());
                }
            }
        };
        this.__updateAdapterOfGuest = new EntityDeletionOrUpdateAdapter<Guest>(__db) {
            @Override
            public String createQuery() {
                // The new email is both set and used as the key, so a Guest whose email changed
                // matches no row and nothing is updated; rows are found only by an unchanged
                // email.
                return "UPDATE OR ABORT `guests` SET `name` = ?,`company` = ?,`phone` = ?,`email` = ?,`field1` = ?,`field2` = ?,`read` = ? WHERE `email` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Guest value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCompany());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmail());
                }
                if (value.getField1() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getField1());
                }
                if (value.getField2() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getField2());
                }
                if (value.getRead() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRead());
                }
                // Index 8 is the WHERE key, bound from the same getter as index 4.
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
            }
        };
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every guest row is removed.
                final String _query = "DELETE FROM guests";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Guest... guests) {
        // A Room check that fails fast if this blocking call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGuest.insert(guests);
            // Marks the commit only after every guest is inserted. endTransaction in finally then
            // commits, or rolls back if an exception skipped this line.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Guest... guests) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per guest and its affected-row count is
            // discarded, so a guest with no matching row raises nothing.
            __deletionAdapterOfGuest.handleMultiple(guests);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Guest... guests) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same pattern as delete: one UPDATE per guest in one transaction, with the
            // affected-row count discarded.
            __updateAdapterOfGuest.handleMultiple(guests);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void nukeTable() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // pooled statement returns even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    @Override
    public List<Guest> getGuests() {
        final String _sql = "SELECT * FROM guests";
        // Zero bind arguments, matching the parameterless query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved once by name, so the column order in the table doesn't
            // matter; a missing column throws here.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
            final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Guest _item;
                final String _tmpName;
                // getString gives null for a NULL column, so fields stored through bindNull come
                // back as null.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCompany;
                _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpField1;
                _tmpField1 = _cursor.getString(_cursorIndexOfField1);
                final String _tmpField2;
                _tmpField2 = _cursor.getString(_cursorIndexOfField2);
                final String _tmpRead;
                _tmpRead = _cursor.getString(_cursorIndexOfRead);
                // Built with the no-arg constructor and filled through setters, so Guest needs
                // both.
                _item = new Guest();
                _item.setName(_tmpName);
                _item.setCompany(_tmpCompany);
                _item.setPhone(_tmpPhone);
                _item.setEmail(_tmpEmail);
                _item.setField1(_tmpField1);
                _item.setField2(_tmpField2);
                _item.setRead(_tmpRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query statement released back to its pool whether
            // mapping succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }
}
