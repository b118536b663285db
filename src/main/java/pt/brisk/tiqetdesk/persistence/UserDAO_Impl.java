/*
 * Stores and loads Me objects as rows of the accounts table through Room, implementing UserDAO.
 * The constructor prepares five statements once per instance: a replacing insert, an aborting
 * insert, a delete and an update that both match rows by staffToken, and a delete-all. Each write
 * method wraps its statement in a transaction that is marked successful only if the statement
 * returns normally, and always ends the transaction in finally, so an exception rolls the work
 * back. The two reads run a query, find each column's index by name, copy every row they use into
 * a new Me, and close the cursor and release the query in finally.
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

import pt.brisk.tiqetdesk.models.Me;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDAO_Impl implements UserDAO {
  // Database that every adapter and statement below is built on; all methods share it, and the
  // constructor needs it before any statement can be prepared.
  private final RoomDatabase __db;

  // Used by the single-object insert; OR REPLACE means a row that clashes on a unique constraint
  // is replaced rather than making the insert fail.
  private final EntityInsertionAdapter<Me> __insertionAdapterOfMe;

  // Used by the varargs insert; OR ABORT makes a clashing row throw instead of overwriting, which
  // ends that call's transaction without success.
  private final EntityInsertionAdapter<Me> __insertionAdapterOfMe_1;

  private final EntityDeletionOrUpdateAdapter<Me> __deletionAdapterOfMe;

  // Update adapter; it finds the row to change by the staffToken of the object passed in.
  private final EntityDeletionOrUpdateAdapter<Me> __updateAdapterOfMe;

  // One delete-all statement that calls share; each use must acquire it and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMe = new EntityInsertionAdapter<Me>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 14 below, so adding or reordering a
        // column means changing both places together.
        return "INSERT OR REPLACE INTO `accounts` (`firstname`,`lastname`,`staffToken`,`staffRole`,`eventId`,`gateway`,`wristbandGateway`,`url`,`eventName`,`standby`,`minAppVersion`,`targetAppVersion`,`timeout`,`workzone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Me value) {
        // Object-typed string fields bind NULL when null, while the numeric fields further down
        // use bindLong directly and so always store a number.
        if (value.getFirstname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastname());
        }
        if (value.getStaffToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStaffToken());
        }
        // staffRole and eventId are stored as 64-bit integers but read back with getInt in the
        // queries below.
        stmt.bindLong(4, value.getStaffRole());
        stmt.bindLong(5, value.getEventId());
        if (value.getGateway() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGateway());
        }
        if (value.getWristbandGateway() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWristbandGateway());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventName());
        }
        if (value.getStandby() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStandby());
        }
        stmt.bindLong(11, value.getMinAppVersion());
        stmt.bindLong(12, value.getTargetAppVersion());
        // timeout is the only numeric field that is also read back as a long.
        stmt.bindLong(13, value.getTimeout());
        if (value.getWorkzone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkzone());
        }
      }
    };
    // Binds exactly like the replacing adapter above; only the conflict clause differs, so a field
    // change must be made in both bind methods.
    this.__insertionAdapterOfMe_1 = new EntityInsertionAdapter<Me>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `accounts` (`firstname`,`lastname`,`staffToken`,`staffRole`,`eventId`,`gateway`,`wristbandGateway`,`url`,`eventName`,`standby`,`minAppVersion`,`targetAppVersion`,`timeout`,`workzone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Me value) {
        if (value.getFirstname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastname());
        }
        if (value.getStaffToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStaffToken());
        }
        stmt.bindLong(4, value.getStaffRole());
        stmt.bindLong(5, value.getEventId());
        if (value.getGateway() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGateway());
        }
        if (value.getWristbandGateway() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWristbandGateway());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventName());
        }
        if (value.getStandby() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStandby());
        }
        stmt.bindLong(11, value.getMinAppVersion());
        stmt.bindLong(12, value.getTargetAppVersion());
        stmt.bindLong(13, value.getTimeout());
        if (value.getWorkzone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkzone());
        }
      }
    };
    this.__deletionAdapterOfMe = new EntityDeletionOrUpdateAdapter<Me>(__db) {
      @Override
      public String createQuery() {
        // Deletion needs only staffToken; the other fields of the passed object are ignored.
        return "DELETE FROM `accounts` WHERE `staffToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Me value) {
        // With a null token this binds NULL, and in SQL a comparison with NULL is never true, so
        // such an object deletes no row.
        if (value.getStaffToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStaffToken());
        }
      }
    };
    this.__updateAdapterOfMe = new EntityDeletionOrUpdateAdapter<Me>(__db) {
      @Override
      public String createQuery() {
        // Fifteen parameters: the fourteen SET values, then staffToken again for the WHERE clause.
        return "UPDATE OR ABORT `accounts` SET `firstname` = ?,`lastname` = ?,`staffToken` = ?,`staffRole` = ?,`eventId` = ?,`gateway` = ?,`wristbandGateway` = ?,`url` = ?,`eventName` = ?,`standby` = ?,`minAppVersion` = ?,`targetAppVersion` = ?,`timeout` = ?,`workzone` = ? WHERE `staffToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Me value) {
        if (value.getFirstname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastname());
        }
        if (value.getStaffToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStaffToken());
        }
        stmt.bindLong(4, value.getStaffRole());
        stmt.bindLong(5, value.getEventId());
        if (value.getGateway() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGateway());
        }
        if (value.getWristbandGateway() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWristbandGateway());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventName());
        }
        if (value.getStandby() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStandby());
        }
        stmt.bindLong(11, value.getMinAppVersion());
        stmt.bindLong(12, value.getTargetAppVersion());
        stmt.bindLong(13, value.getTimeout());
        if (value.getWorkzone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkzone());
        }
        // The WHERE value comes from the same object as the new token at index 3, so the update
        // only finds a row that already has that token. For example, an object whose token was
        // changed from "A" to "B" matches the row with token "B", not the row with "A".
        if (value.getStaffToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStaffToken());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in accounts is removed.
        final String _query = "DELETE FROM accounts";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Me me) {
    // Room throws here if the call is made inside a suspending transaction; each method in this
    // class makes this check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite gives the inserted row; when OR REPLACE removes a clashing row,
      // the new row's id is returned.
      long _result = __insertionAdapterOfMe.insertAndReturnId(me);
      // Only reached if the insert did not throw; endTransaction in finally then commits, or rolls
      // back if this line was skipped.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Me... mes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the objects one by one in array order; the first clash aborts, and because success
      // is never marked, rows inserted earlier in the same call are rolled back too.
      __insertionAdapterOfMe_1.insert(mes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Me... mes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for each object; the count of deleted rows is not returned to the
      // caller.
      __deletionAdapterOfMe.handleMultiple(mes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Me... mes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per object in order, all in one transaction; an aborting clash on any
      // object rolls back the whole call.
      __updateAdapterOfMe.handleMultiple(mes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // it ends, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Runs the delete-all; the number of rows removed is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public List<Me> getAccounts() {
    final String _sql = "SELECT * FROM accounts";
    // Zero means the query has no bind arguments; the pooled query object is released in finally
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query is called with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so the order of SELECT * does not matter; a
      // missing column throws here before any row is read.
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfStaffToken = CursorUtil.getColumnIndexOrThrow(_cursor, "staffToken");
      final int _cursorIndexOfStaffRole = CursorUtil.getColumnIndexOrThrow(_cursor, "staffRole");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
      final int _cursorIndexOfWristbandGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "wristbandGateway");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "standby");
      final int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersion");
      final int _cursorIndexOfTargetAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAppVersion");
      final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout");
      final int _cursorIndexOfWorkzone = CursorUtil.getColumnIndexOrThrow(_cursor, "workzone");
      // Sized from the cursor's row count; an empty table yields an empty list, never null.
      final List<Me> _result = new ArrayList<Me>(_cursor.getCount());
      // Each row becomes a new Me filled field by field through its setters; the loop ends when
      // the cursor has no more rows.
      while(_cursor.moveToNext()) {
        final Me _item;
        _item = new Me();
        _item.setFirstname(_cursor.getString(_cursorIndexOfFirstname));
        _item.setLastname(_cursor.getString(_cursorIndexOfLastname));
        _item.setStaffToken(_cursor.getString(_cursorIndexOfStaffToken));
        _item.setStaffRole(_cursor.getInt(_cursorIndexOfStaffRole));
        _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        _item.setGateway(_cursor.getString(_cursorIndexOfGateway));
        _item.setWristbandGateway(_cursor.getString(_cursorIndexOfWristbandGateway));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _item.setStandby(_cursor.getString(_cursorIndexOfStandby));
        _item.setMinAppVersion(_cursor.getInt(_cursorIndexOfMinAppVersion));
        _item.setTargetAppVersion(_cursor.getInt(_cursorIndexOfTargetAppVersion));
        _item.setTimeout(_cursor.getLong(_cursorIndexOfTimeout));
        _item.setWorkzone(_cursor.getString(_cursorIndexOfWorkzone));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Me getActiveAccount(final String id) {
    // If id is null the parameter becomes NULL, the comparison matches nothing, and the method
    // returns null.
    final String _sql = "SELECT * from accounts where staffToken = ?";
    // One bind argument, filled at index 1 just below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfStaffToken = CursorUtil.getColumnIndexOrThrow(_cursor, "staffToken");
      final int _cursorIndexOfStaffRole = CursorUtil.getColumnIndexOrThrow(_cursor, "staffRole");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
      final int _cursorIndexOfWristbandGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "wristbandGateway");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "standby");
      final int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersion");
      final int _cursorIndexOfTargetAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAppVersion");
      final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout");
      final int _cursorIndexOfWorkzone = CursorUtil.getColumnIndexOrThrow(_cursor, "workzone");
      final Me _result;
      // Only the first row is read; if several rows share the token, the rest are ignored, and
      // with no row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Me();
        _result.setFirstname(_cursor.getString(_cursorIndexOfFirstname));
        _result.setLastname(_cursor.getString(_cursorIndexOfLastname));
        _result.setStaffToken(_cursor.getString(_cursorIndexOfStaffToken));
        _result.setStaffRole(_cursor.getInt(_cursorIndexOfStaffRole));
        _result.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        _result.setGateway(_cursor.getString(_cursorIndexOfGateway));
        _result.setWristbandGateway(_cursor.getString(_cursorIndexOfWristbandGateway));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _result.setStandby(_cursor.getString(_cursorIndexOfStandby));
        _result.setMinAppVersion(_cursor.getInt(_cursorIndexOfMinAppVersion));
        _result.setTargetAppVersion(_cursor.getInt(_cursorIndexOfTargetAppVersion));
        _result.setTimeout(_cursor.getLong(_cursorIndexOfTimeout));
        _result.setWorkzone(_cursor.getString(_cursorIndexOfWorkzone));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled query happens even if reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
