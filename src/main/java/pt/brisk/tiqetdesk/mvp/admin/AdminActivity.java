/*
 * Admin screen that shows a grid of buttons. AdminPresenter fills the RecyclerView returned by
 * getContainer. When a button is tapped it calls finishView, which hands the chosen role id back
 * to the caller as the int extra "role" with RESULT_OK and closes the screen.
 */
package pt.brisk.tiqetdesk.mvp.admin;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.databinding.ActivityAdminBinding;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;

public class AdminActivity extends BaseActivity implements AdminView {

    private ActivityAdminBinding binding;
    AdminPresenter mPresenter;

    /**
     * Opened for a result under request code GatewayActivity.RESULT_ADMIN; the caller reads the
     * chosen role from it.
     */
    public static void startActivity(BaseActivity act) {
        Intent intent = new Intent(act, AdminActivity.class);
        act.startActivityForResult(intent, GatewayActivity.RESULT_ADMIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The binding must be inflated first, because loadButtons reads getContainer and the
        // screen orientation.
        mPresenter = new AdminPresenter(this);
        mPresenter.loadButtons();
    }

    @Override
    public void finishView(int role) {
        Intent intent = new Intent();
        intent.putExtra("role", role);
        setResult(RESULT_OK, intent);
        // Finishing here delivers the result to the caller's onActivityResult.
        finish();
    }

    @Override
    public RecyclerView getContainer() {
        return binding.rvAdmin;
    }
}
