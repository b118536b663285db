package pt.brisk.tiqetdesk.persistence;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import pt.brisk.tiqetdesk.models.Collection;
import pt.brisk.tiqetdesk.models.Guest;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.models.Product;

/**
 * The app's one database: accounts, guests, and the products and collections cached per staff
 * token. Presenters query it on the main thread, so main-thread queries are allowed.
 */
@Database(entities = {Me.class, Guest.class, Product.class, Collection.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "desk_database";

    private static AppDatabase INSTANCE;

    public abstract UserDAO getUserDao();

    public abstract GuestDAO getGuestDao();

    public abstract ProductDAO getProductDao();

    public abstract CollectionDAO getCollectionDao();

    /**
     * Builds the database on the first call and returns that same instance afterwards.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
