/*
 * Base for presenters bound to a DeskView. The view constructor stores the view and opens the
 * database from the application context. It also creates a new CompositeDisposable and builds Api
 * and Api2 clients from ApiManager's retro and retro2 instances.
 */
package pt.brisk.tiqetdesk.mvp;

import io.reactivex.disposables.CompositeDisposable;

import pt.brisk.tiqetdesk.network.Api;
import pt.brisk.tiqetdesk.network.Api2;
import pt.brisk.tiqetdesk.network.ApiManager;
import pt.brisk.tiqetdesk.persistence.AppDatabase;

public abstract class Presenter<View extends DeskView> {
    public View mView;
    public AppDatabase database;
    public Api api;
    public Api2 api2;
    public CompositeDisposable disposables;

    /**
     * Leaves every field null.
     */
    public Presenter() {
    }

    public Presenter(View view) {
        mView = view;
        database = AppDatabase.getDatabase(view.getBaseActivity().getApplicationContext());
        disposables = new CompositeDisposable();
        api = ApiManager.getInstance().retro.create(Api.class);
        api2 = ApiManager.getInstance().retro2.create(Api2.class);
    }

    public abstract void onDettach();
}
