/*
 * Reads and writes the `collections` table, whose rows are keyed by id plus ticketingId. The
 * constructor prepares one statement builder per kind of write, and each public write method runs
 * that builder inside its own transaction, committing only when every row has gone through.
 * nukeTable and getCollections work on all rows sharing one ticketingId.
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

import pt.brisk.tiqetdesk.models.Collection;

/**
 * Room data access for the `collections` table. Every write runs in its own transaction; inserting
 * a collection that is already stored (same id and ticketingId) replaces it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionDAO_Impl implements CollectionDAO {
    private final RoomDatabase __db;

    // Binds id, ticketingId and name, in that order, to the three placeholders of the INSERT.
    private final EntityInsertionAdapter<Collection> __insertionAdapterOfCollection;

    // Matches rows by both key columns, so a collection is deleted only when id and ticketingId
    // both equal a stored row.
    private final EntityDeletionOrUpdateAdapter<Collection> __deletionAdapterOfCollection;

    private final EntityDeletionOrUpdateAdapter<Collection> __updateAdapterOfCollection;

    // Shared statement, so one compiled DELETE is reused across calls; it has to be acquired
    // before use and released afterwards.
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    public CollectionDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollection = new EntityInsertionAdapter<Collection>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `collections` (`id`,`ticketingId`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collection value) {
                // A null id or ticketingId is bound as NULL; both columns are NOT NULL with no
                // default, so SQLite aborts the insert even with OR REPLACE and the exception
                // leaves the transaction unmarked.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTicketingId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
            }
        };
        this.__deletionAdapterOfCollection = new EntityDeletionOrUpdateAdapter<Collection>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `collections` WHERE `id` = ? AND `ticketingId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collection value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTicketingId());
                }
            }
        };
        this.__updateAdapterOfCollection = new EntityDeletionOrUpdateAdapter<Collection>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint conflict instead of
                // replacing rows.
                return "UPDATE OR ABORT `collections` SET `id` = ?,`ticketingId` = ?,`name` = ? WHERE `id` = ? AND `ticketingId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collection value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTicketingId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // Placeholders 4 and 5 in the WHERE clause take the same id and ticketingId as the
                // SET, so an update can change only name; a collection with no stored row that has
                // this key updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTicketingId());
                }
            }
        };
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes only the rows of one ticketingId, not the whole table; collections
                // stored for other ticketing ids stay.
                final String _query = "DELETE FROM collections WHERE ticketingId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Collection... collections) {
        // Room's check that the call is not made inside a suspending transaction, where this
        // blocking write could not take the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All the varargs go in under one transaction; if row 2 of 3 fails, row 1 is rolled
            // back as well.
            __insertionAdapterOfCollection.insert(collections);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Collection... collections) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each collection is deleted by its key; handleMultiple returns the number of rows
            // deleted, which is discarded here.
            __deletionAdapterOfCollection.handleMultiple(collections);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Collection... collections) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCollection.handleMultiple(collections);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void nukeTable(final String ticketingId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        int _argIndex = 1;
        // ticketingId = NULL is never true in SQL, so a null argument deletes no rows.
        if (ticketingId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, ticketingId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released in finally, after the transaction has ended, so it returns
            // to the shared pool even when the delete throws.
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    @Override
    public List<Collection> getCollections(final String ticketingId) {
        final String _sql = "SELECT * FROM collections WHERE ticketingId = ?";
        // Takes a pooled query object sized for one argument; it goes back to the pool in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null ticketingId matches no row, so the result is an empty list rather than every
        // collection.
        if (ticketingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ticketingId);
        }
        __db.assertNotSuspendingTransaction();
        // The false means the query is not wrapped in a transaction, and the null means it is not
        // cancellable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop; a missing column throws rather
            // than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTicketingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketingId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // The list is sized from the row count, so no rows gives an empty list, never null.
            final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Collection _item;
                _item = new Collection();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTicketingId;
                _tmpTicketingId = _cursor.getString(_cursorIndexOfTicketingId);
                _item.setTicketingId(_tmpTicketingId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query object in finally frees them even when
            // building an item throws.
            _cursor.close();
            _statement.release();
        }
    }
}
