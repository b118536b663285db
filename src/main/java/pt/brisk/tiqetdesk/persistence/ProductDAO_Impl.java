/*
 * Maps Product objects to rows of the `products` table and back through Room. The constructor
 * builds four statement helpers once over the shared RoomDatabase. insert, delete and update each
 * pass their varargs to one of these helpers. nukeTable binds a ticketingId into the shared delete
 * statement, and getProductsWithCollection reads one page of a collection's rows into new Product
 * objects. Delete and update match rows by the three columns id, collectionId and ticketingId.
 * Every value is bound by position, so each bind method must follow its query's column order.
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

import pt.brisk.tiqetdesk.models.Product;

/**
 * Room data access for the `products` table. Every write runs in its own transaction; inserting a
 * product that is already stored (same id, collection and ticketingId) replaces it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDAO_Impl implements ProductDAO {
    // Shared database handle: every helper below is created on it, and every method opens and ends
    // its transaction on it.
    private final RoomDatabase __db;

    // Helper for the INSERT OR REPLACE statement; it binds each product in turn into one compiled
    // statement.
    private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

    // Helper for the delete-by-key statement, where the key is id, collectionId and ticketingId
    // together.
    private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

    private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

    // Shared statement for nukeTable; each call acquires it and must release it after use so a
    // later call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    public ProductDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // The six placeholders follow this column list, so bind must fill positions 1 to 6
                // in the same order: id, collectionId, collectionName, ticketingId, name, price.
                return "INSERT OR REPLACE INTO `products` (`id`,`collectionId`,`collectionName`,`ticketingId`,`name`,`price`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // A null string field is bound as SQL NULL rather than passed to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCollectionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCollectionId());
                }
                if (value.getCollectionName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCollectionName());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTicketingId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                // Price has no null branch; it is always bound as a number.
                stmt.bindDouble(6, value.getPrice());
            }
        };
        this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // A null key field is bound as NULL, and `= NULL` matches no row in SQL, so a
                // product with any null key field deletes nothing.
                return "DELETE FROM `products` WHERE `id` = ? AND `collectionId` = ? AND `ticketingId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // Positions 1 to 3 fill id, collectionId and ticketingId of the WHERE clause; no
                // other field is read.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCollectionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCollectionId());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTicketingId());
                }
            }
        };
        this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // SET and WHERE are both bound from the same product, so the three key columns are
                // rewritten with the values they already hold and only collectionName, name and
                // price change. A product with no matching row updates nothing.
                return "UPDATE OR ABORT `products` SET `id` = ?,`collectionId` = ?,`collectionName` = ?,`ticketingId` = ?,`name` = ?,`price` = ? WHERE `id` = ? AND `collectionId` = ? AND `ticketingId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCollectionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCollectionId());
                }
                if (value.getCollectionName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCollectionName());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTicketingId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                stmt.bindDouble(6, value.getPrice());
                // Positions 7 to 9 repeat the key values of positions 1, 2 and 4 for the WHERE
                // clause.
                if (value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getId());
                }
                if (value.getCollectionId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCollectionId());
                }
                if (value.getTicketingId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTicketingId());
                }
            }
        };
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every product of one ticketingId, whatever its collection.
                final String _query = "DELETE FROM products WHERE ticketingId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Product... products) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // throws before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter runs the insert once per product. If one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
            __insertionAdapterOfProduct.insert(products);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Product... products) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per product; a product with no matching row is
            // passed over without error.
            __deletionAdapterOfProduct.handleMultiple(products);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Product... products) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // UPDATE OR ABORT makes a constraint failure throw, which skips
            // setTransactionSuccessful and rolls back every product in the batch.
            __updateAdapterOfProduct.handleMultiple(products);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void nukeTable(final String ticketingId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins; a null ticketingId
        // binds NULL and removes no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        int _argIndex = 1;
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
            // Release comes after endTransaction inside finally, so the statement is handed back
            // even when the delete throws.
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    @Override
    public List<Product> getProductsWithCollection(final int skip, final int max,
            final String collectionId) {
        // LIMIT takes max and OFFSET takes skip, so max is bound before skip even though skip is
        // the first parameter. Example: skip 20 and max 10 return the 21st to 30th matching rows.
        // The query has no ORDER BY, so which rows fall on a page follows SQLite's row order.
        final String _sql = "SELECT * FROM products WHERE collectionId = ? LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null collectionId binds NULL, which `= NULL` never matches, so the result is an empty
        // list.
        if (collectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, collectionId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, max);
        _argIndex = 3;
        _statement.bindLong(_argIndex, skip);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if
            // the result lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
            final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
            final int _cursorIndexOfTicketingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketingId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            // Sized from the cursor's row count; an empty page gives an empty list, never null.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Product _item;
                // Each row becomes a new Product filled through its setters; a NULL text column
                // gives a null field.
                _item = new Product();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCollectionId;
                _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
                _item.setCollectionId(_tmpCollectionId);
                final String _tmpCollectionName;
                _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
                _item.setCollectionName(_tmpCollectionName);
                final String _tmpTicketingId;
                _tmpTicketingId = _cursor.getString(_cursorIndexOfTicketingId);
                _item.setTicketingId(_tmpTicketingId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query handed back to Room even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
