/*
 * Check-in screen for a single client, passed in as a parcelable extra. It shows the client's
 * name, titles the toolbar with the active account's event name, and routes the In and Out buttons
 * to CheckInPresenter. The presenter decides whether Out is visible and toggles the loading
 * overlay. finishView hands the server's DefaultResponse back to the caller as the "response"
 * extra with RESULT_OK. onDestroy detaches the presenter so that pending requests are disposed.
 */
package pt.brisk.tiqetdesk.mvp.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.databinding.ActivityCheckinBinding;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;

public class CheckInActivity extends BaseActivity implements CheckInView {

    private ActivityCheckinBinding binding;
    CheckInPresenter mPresenter;

    /**
     * Opened for a result under request code GatewayActivity.RESULT_CHECKIN; the client travels as
     * a parcelable extra.
     */
    public static void startActivity(BaseActivity act, Client client) {
        Intent intent = new Intent(act, CheckInActivity.class);
        intent.putExtra("client", client);
        act.startActivityForResult(intent, GatewayActivity.RESULT_CHECKIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        updateToolbarPadding(binding.toolbar);

        // getSupportActionBar can return null, so the title is set only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(AccountManager.getInstance().getActiveAccount().getEventName());
        }


        Client client = getIntent().getParcelableExtra("client");
        // The presenter constructor at once calls setName and the Out-button toggles, so the
        // binding must already be set.
        mPresenter = new CheckInPresenter(this, client);

        binding.bIn.setOnClickListener(view -> mPresenter.onInClick());
        binding.bOut.setOnClickListener(view -> mPresenter.onOutClick());
    }

    @Override
    public void setName(String name) {
        binding.tvName.setText(name);
    }

    @Override
    public void hideOutButton() {
        binding.bOut.setVisibility(View.GONE);
    }

    @Override
    public void showOutButton() {
        binding.bOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishView(DefaultResponse response) {
        Intent intent = new Intent();
        intent.putExtra("response", response);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideLoadingView() {
        binding.vLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        binding.vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Detach before super, so in-flight requests are disposed and the presenter drops its view
        // reference.
        mPresenter.onDettach();
        super.onDestroy();
    }
}
