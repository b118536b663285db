/*
 * Gives Room the open helper for the database: it creates the four tables on first open, checks
 * their shape on every later open, and hands out one lazily built instance of each DAO. Room calls
 * createOpenHelper once; the RoomOpenHelper it returns runs createAllTables, onCreate, onOpen or
 * the schema check as the file's state requires. createInvalidationTracker names the same four
 * tables so that writes to them can be observed. clearAllTables empties all four tables in one
 * transaction and then compacts the file.
 */
package pt.brisk.tiqetdesk.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: creates and checks the four tables and hands out one
 * instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that a DAO built by one thread inside the locked block is seen fully built by a
    // thread taking the unlocked fast path in the getter below.
    private volatile UserDAO _userDAO;

    private volatile GuestDAO _guestDAO;

    private volatile ProductDAO _productDAO;

    private volatile CollectionDAO _collectionDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version and matches version = 1 on
        // AppDatabase; the two strings after the delegate are the schema hashes RoomOpenHelper
        // checks against what is stored in the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // staffToken is the only primary key of accounts, so there is at most one account
                // row per staff token; the INTEGER columns are NOT NULL and take the entity's
                // primitive fields.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`firstname` TEXT, `lastname` TEXT, `staffToken` TEXT NOT NULL, `staffRole` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `gateway` TEXT, `wristbandGateway` TEXT, `url` TEXT, `eventName` TEXT, `standby` TEXT, `minAppVersion` INTEGER NOT NULL, `targetAppVersion` INTEGER NOT NULL, `timeout` INTEGER NOT NULL, `workzone` TEXT, PRIMARY KEY(`staffToken`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `guests` (`name` TEXT, `company` TEXT, `phone` TEXT, `email` TEXT NOT NULL, `field1` TEXT, `field2` TEXT, `read` TEXT, PRIMARY KEY(`email`))");
                // The primary key spans id, collectionId and ticketingId, so the same product id
                // may be stored once for each collection and ticketing id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `collectionName` TEXT, `ticketingId` TEXT NOT NULL, `name` TEXT, `price` REAL NOT NULL, PRIMARY KEY(`id`, `collectionId`, `ticketingId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `ticketingId` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`, `ticketingId`))");
                // room_master_table holds one row with the identity hash; the INSERT OR REPLACE
                // keeps it at one row when tables are created again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below,
                // or the next open treats the stored schema as not matching.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3eb42e809dc2f619a358e372dcc60222')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when Room discards the old schema in place of migrating it, so every cached
                // account, guest, product and collection row is lost.
                _db.execSQL("DROP TABLE IF EXISTS `accounts`");
                _db.execSQL("DROP TABLE IF EXISTS `guests`");
                _db.execSQL("DROP TABLE IF EXISTS `products`");
                _db.execSQL("DROP TABLE IF EXISTS `collections`");
                // Callbacks are told only after all four tables are gone; mCallbacks may be null
                // when no callback was added to the builder.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs once, when the file has just been created; any callbacks added to the
                // builder get to seed data after the tables exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker is started before the callbacks
                // run, so queries made from a callback's onOpen are already tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file. The first table that differs returns a failed result whose
            // message shows both shapes, and the open then fails; only when all four match is the
            // result valid.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(14);
                // Column arguments are name, type, NOT NULL, position in the primary key (0 when
                // not part of it) and default value; for example staffToken is TEXT, NOT NULL and
                // key position 1.
                _columnsAccounts.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("staffToken", new TableInfo.Column("staffToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("staffRole", new TableInfo.Column("staffRole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("gateway", new TableInfo.Column("gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("wristbandGateway", new TableInfo.Column("wristbandGateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("standby", new TableInfo.Column("standby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("minAppVersion", new TableInfo.Column("minAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("targetAppVersion", new TableInfo.Column("targetAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("timeout", new TableInfo.Column("timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("workzone", new TableInfo.Column("workzone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
                final TableInfo _existingAccounts = TableInfo.read(_db, "accounts");
                // equals compares the columns, foreign keys and indices, so a renamed column, a
                // changed type or a dropped NOT NULL all make the check fail.
                if (! _infoAccounts.equals(_existingAccounts)) {
                    return new RoomOpenHelper.ValidationResult(false, "accounts(pt.brisk.tiqetdesk.models.Me).\n"
                                    + " Expected:\n" + _infoAccounts + "\n"
                                    + " Found:\n" + _existingAccounts);
                }
                final HashMap<String, TableInfo.Column> _columnsGuests = new HashMap<String, TableInfo.Column>(7);
                _columnsGuests.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuests.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuests.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuests.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuests.put("field1", new TableInfo.Column("field1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuests.put("field2", new TableInfo.Column("field2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuests.put("read", new TableInfo.Column("read", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuests = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGuests = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGuests = new TableInfo("guests", _columnsGuests, _foreignKeysGuests, _indicesGuests);
                final TableInfo _existingGuests = TableInfo.read(_db, "guests");
                if (! _infoGuests.equals(_existingGuests)) {
                    return new RoomOpenHelper.ValidationResult(false, "guests(pt.brisk.tiqetdesk.models.Guest).\n"
                                    + " Expected:\n" + _infoGuests + "\n"
                                    + " Found:\n" + _existingGuests);
                }
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(6);
                // Positions 1, 2 and 3 for id, collectionId and ticketingId follow the order of
                // PRIMARY KEY(`id`, `collectionId`, `ticketingId`) in createAllTables; a different
                // order would fail validation.
                _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("collectionName", new TableInfo.Column("collectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ticketingId", new TableInfo.Column("ticketingId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final TableInfo _existingProducts = TableInfo.read(_db, "products");
                if (! _infoProducts.equals(_existingProducts)) {
                    return new RoomOpenHelper.ValidationResult(false, "products(pt.brisk.tiqetdesk.models.Product).\n"
                                    + " Expected:\n" + _infoProducts + "\n"
                                    + " Found:\n" + _existingProducts);
                }
                final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(3);
                // id at position 1 and ticketingId at position 2 mirror PRIMARY KEY(`id`,
                // `ticketingId`) of the collections table.
                _columnsCollections.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollections.put("ticketingId", new TableInfo.Column("ticketingId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCollections.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
                final TableInfo _existingCollections = TableInfo.read(_db, "collections");
                if (! _infoCollections.equals(_existingCollections)) {
                    return new RoomOpenHelper.ValidationResult(false, "collections(pt.brisk.tiqetdesk.models.Collection).\n"
                                    + " Expected:\n" + _infoCollections + "\n"
                                    + " Found:\n" + _existingCollections);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3eb42e809dc2f619a358e372dcc60222", "18ebdfd0514f85112cd373dac1685dc1");
        // The file name comes from the configuration Room was built with, which AppDatabase sets
        // to its DATABASE_NAME.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so the helper class used to open the file is
        // chosen by the database builder.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so both maps are empty and only the
        // four plain tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts","guests","products","collections");
    }

    @Override
    public void clearAllTables() {
        // Room's check skips the assertion when the database was built with
        // allowMainThreadQueries, which AppDatabase does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls all
        // four deletes back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `accounts`");
            _db.execSQL("DELETE FROM `guests`");
            _db.execSQL("DELETE FROM `products`");
            _db.execSQL("DELETE FROM `collections`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint copies the write-ahead log back into the main file before VACUUM
            // rebuilds it; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction; when the caller holds an outer
            // transaction, endTransaction above ends only the inner level, so compaction is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDAO.class, Collections.emptyList());
        _typeConvertersMap.put(GuestDAO.class, Collections.emptyList());
        _typeConvertersMap.put(ProductDAO.class, Collections.emptyList());
        _typeConvertersMap.put(CollectionDAO.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty and getAutoMigrations returns an empty list, so no schema change is
        // handled automatically.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public UserDAO getUserDao() {
        // Double-checked locking: the unlocked read is the fast path after the first call, and the
        // second null check inside the lock stops two racing threads from each building a DAO. The
        // same pattern holds for the other three getters.
        if (_userDAO != null) {
            return _userDAO;
        } else {
            synchronized(this) {
                if(_userDAO == null) {
                    _userDAO = new UserDAO_Impl(this);
                }
                return _userDAO;
            }
        }
    }

    @Override
    public GuestDAO getGuestDao() {
        if (_guestDAO != null) {
            return _guestDAO;
        } else {
            synchronized(this) {
                if(_guestDAO == null) {
                    _guestDAO = new GuestDAO_Impl(this);
                }
                return _guestDAO;
            }
        }
    }

    @Override
    public ProductDAO getProductDao() {
        if (_productDAO != null) {
            return _productDAO;
        } else {
            synchronized(this) {
                if(_productDAO == null) {
                    _productDAO = new ProductDAO_Impl(this);
                }
                return _productDAO;
            }
        }
    }

    @Override
    public CollectionDAO getCollectionDao() {
        if (_collectionDAO != null) {
            return _collectionDAO;
        } else {
            synchronized(this) {
                if(_collectionDAO == null) {
                    _collectionDAO = new CollectionDAO_Impl(this);
                }
                return _collectionDAO;
            }
        }
    }
}
