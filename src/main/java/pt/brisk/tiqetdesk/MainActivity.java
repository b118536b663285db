/*
 * The login screen and launcher. A staff PIN is sent to login.php; a good one stores the account
 * (accounts table, AccountManager active account, token and logout time), fetches the admin items
 * for an admin, and opens the gateway. With an account already logged in the launcher goes straight
 * to the gateway. Opened from the gateway's accounts panel (startActivity) it adds an account
 * instead and returns RESULT_OK under GatewayActivity.RESULT_LOGIN, with the back button shown.
 */
package pt.brisk.tiqetdesk;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import pt.brisk.tiqetdesk.databinding.RowLanguageBinding;
import pt.brisk.tiqetdesk.models.AdminItem;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.models.api.LoginRequest;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.network.Api;
import pt.brisk.tiqetdesk.network.ApiManager;
import pt.brisk.tiqetdesk.persistence.AppDatabase;
import pt.brisk.tiqetdesk.utils.AccountManager;
import pt.brisk.tiqetdesk.utils.DeskPrefs;

import retrofit2.HttpException;

public class MainActivity extends BaseActivity {

    public static final String TAG = "MainActivity";

    /**
     * Set by startActivity: the screen adds an account for the gateway rather than starting it.
     */
    public static final String EXTRA_ADD_ACCOUNT = "add_account";

    @BindView(R.id.etPin)
    EditText etPin;

    @BindView(R.id.vLoading)
    View vLoading;

    @BindView(R.id.tvUrl)
    TextView tvUrl;

    @BindView(R.id.bBack)
    ImageView bBack;

    @BindView(R.id.tvLanguage)
    TextView tvLanguage;

    @BindView(R.id.rlLanguageContainer)
    RelativeLayout rlLanguageContainer;

    private boolean isAddingAccount;
    /**
     * Blocks a second login while one is in flight; cleared when it fails.
     */
    private boolean isWorking = false;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Api api;

    /**
     * Opens the login screen to add an account; on success the caller gets RESULT_OK under request
     * code GatewayActivity.RESULT_LOGIN, with the new account already active.
     */
    public static void startActivity(BaseActivity act) {
        Intent intent = new Intent(act, MainActivity.class);
        intent.putExtra(EXTRA_ADD_ACCOUNT, true);
        act.startActivityForResult(intent, GatewayActivity.RESULT_LOGIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAddingAccount = getIntent().getBooleanExtra(EXTRA_ADD_ACCOUNT, false);

        // An account already logged in skips the login screen.
        if (!isAddingAccount && AccountManager.getInstance().isLogged()
                && AccountManager.getInstance().getActiveAccount() != null) {
            openGateway();
            return;
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        api = ApiManager.getInstance().retro.create(Api.class);

        bBack.setVisibility(isAddingAccount ? View.VISIBLE : View.GONE);
        vLoading.setVisibility(View.GONE);
        tvUrl.setText(ApiManager.getApiUrl());
        tvLanguage.setText(getDisplayName(getLocale(DeskPrefs.getInstance().getLanguage())));
        rlLanguageContainer.setOnClickListener(view -> showLanguagePicker());
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @OnClick(R.id.bBack)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.bLogin)
    public void onLoginClick() {
        if (isWorking) return;
        String pin = etPin.getText().toString().trim();
        // An empty PIN is refused here, without a request.
        if (pin.isEmpty()) {
            showError(getString(R.string.login_pin_empty));
            return;
        }

        isWorking = true;
        etPin.setError(null);
        showLoadingView();
        api.login(getString(R.string.api_key), new LoginRequest(pin))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Me>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Me me) {
                        onLoggedIn(me);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isWorking = false;
                        hideLoadingView();
                        // An answer from the server means the PIN was refused; anything else is
                        // the connection.
                        if (e instanceof HttpException) {
                            showError(getString(R.string.login_pin_invalid));
                        } else {
                            showError(getString(R.string.login_error_connection));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onLoggedIn(Me me) {
        // An account that needs a newer app is refused and nothing is stored.
        if (me.getMinAppVersion() > getVersionCode()) {
            isWorking = false;
            hideLoadingView();
            showError(getString(R.string.login_outdated));
            return;
        }

        AppDatabase.getDatabase(getApplicationContext()).getUserDao().insert(me);
        AccountManager accountManager = AccountManager.getInstance();
        accountManager.setActiveAccount(me);
        accountManager.saveToken(me.getStaffToken());
        accountManager.loggedIn(me.getTimeout(), me.getStaffToken());

        if (me.getStaffRole() == Me.ADMIN) {
            fetchAdminItems();
        } else {
            onLoginDone();
        }
    }

    /**
     * Saves the admin menu's items; the gateway opens even when they can't be fetched.
     */
    private void fetchAdminItems() {
        api.getAdminItems()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AdminItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<AdminItem> adminItems) {
                        DeskPrefs.getInstance().saveAdminItems(adminItems);
                        onLoginDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoginDone();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onLoginDone() {
        isWorking = false;
        hideLoadingView();
        if (isAddingAccount) {
            setResult(RESULT_OK);
            finish();
        } else {
            openGateway();
        }
    }

    private void openGateway() {
        GatewayActivity.startActivity(this);
        finish();
    }

    private int getVersionCode() {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showError(String message) {
        etPin.setError(message);
        etPin.requestFocus();
    }

    private void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        vLoading.setVisibility(View.GONE);
    }

    /**
     * A language's own name with a capital, e.g. "Português".
     */
    private static String getDisplayName(Locale locale) {
        String name = locale.getDisplayLanguage(locale);
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /**
     * Lists LANGUAGES in row_language rows; picking one saves it and recreates the screen in it.
     */
    private void showLanguagePicker() {
        new AlertDialog.Builder(this)
                .setAdapter(new LanguageAdapter(), (dialog, which) -> {
                    DeskPrefs.getInstance().saveLanguage(getLanguageName(LANGUAGES[which]));
                    recreate();
                })
                .show();
    }

    private class LanguageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return LANGUAGES.length;
        }

        @Override
        public Locale getItem(int position) {
            return LANGUAGES[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLanguageBinding binding = convertView == null
                    ? RowLanguageBinding.inflate(getLayoutInflater(), parent, false)
                    : RowLanguageBinding.bind(convertView);
            binding.tvLanguage.setText(getDisplayName(getItem(position)));
            return binding.getRoot();
        }
    }
}
