/*
 * Shows a web page in a WebView under a toolbar. startActivity packs the URL, title and staff role
 * into the intent. onCreate reads them back, titles the toolbar, and hands role and URL to a
 * UrlPresenter, which works through getWebView and the loading-view methods.
 */
package pt.brisk.tiqetdesk.mvp.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.databinding.ActivityUrlBinding;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;

public class UrlActivity extends BaseActivity implements UrlView {

    UrlPresenter mPresenter;

    private ActivityUrlBinding binding;

    public static void startActivity(BaseActivity act, String url, String title, int role) {
        Intent intent = new Intent(act, UrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("role", role);
        // Started for a result, so control returns through the caller's onActivityResult.
        act.startActivityForResult(intent, GatewayActivity.RESULT_URL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUrlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String url = getIntent().getStringExtra("url");
        final String title = getIntent().getStringExtra("title");
        // Role falls back to 0 when the extra is absent.
        final int role = getIntent().getIntExtra("role", 0);
        setSupportActionBar(binding.toolbar);
        updateToolbarPadding(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        // Created only after the binding exists, since getWebView and the loading methods read
        // views from it.
        mPresenter = new UrlPresenter(this, role);
        mPresenter.loadUrl(url);
    }

    @Override
    public WebView getWebView() {
        return binding.webview;
    }

    @Override
    public void showLoadingView() {
        binding.vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        binding.vLoading.setVisibility(View.GONE);
    }

}
