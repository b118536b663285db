package pt.brisk.tiqetdesk;

import android.app.Application;

/**
 * The application; keeps itself reachable for the singletons that need a context (ApiManager,
 * AccountManager, DeskPrefs).
 */
public class App extends Application {

    private static App app;

    /**
     * Null until the application's onCreate has run.
     */
    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
