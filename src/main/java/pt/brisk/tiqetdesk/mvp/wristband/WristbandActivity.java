/*
 * Runs the wristband swap screen for one client passed in the intent. While the screen is resumed,
 * NFC tags arrive through foreground dispatch and go to a GatewayViewModel, and each value on its
 * read LiveData starts the presenter's swap. A ViewPager shows one page per gateway and keeps the
 * view model's active gateway matched to the visible page. A swap response goes back to the caller
 * as the activity result.
 */
package pt.brisk.tiqetdesk.mvp.wristband;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.adapters.GatewayAdapter;
import pt.brisk.tiqetdesk.databinding.ActivityWristbandBinding;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.Gateway;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.mvvm.GatewayViewModel;
import pt.brisk.tiqetdesk.utils.OnSwipeTouchListener;

public class WristbandActivity extends BaseActivity implements WristbandView {

    private WristbandPresenter mPresenter;
    private ActivityWristbandBinding binding;
    private NfcAdapter nfcAdapter;
    GatewayViewModel mViewModel;

    public static void startActivity(BaseActivity act, Client client) {
        Intent intent = new Intent(act, WristbandActivity.class);
        intent.putExtra("client", client);
        act.startActivityForResult(intent, GatewayActivity.RESULT_WRIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWristbandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        // The view model must exist before the presenter is built, because the presenter's
        // constructor calls initGateways, which writes into it.
        mViewModel = new ViewModelProvider(this).get(GatewayViewModel.class);
        // LiveData calls observers only once the activity is started, which is after onCreate has
        // assigned mPresenter below.
        mViewModel.getRead().observe(this, read -> {
            this.mPresenter.makeSwap(read);
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.activity_label_wristband));
        }

        final Client client = getIntent().getParcelableExtra("client");
        mPresenter = new WristbandPresenter(this, client);

        // Swiping the message banner either way hides it and disposes any pending presenter timer
        // through clearQueue.
        binding.rlMessageContainer.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                binding.rlMessageContainer.setVisibility(View.GONE);
                mPresenter.clearQueue();
            }

            @Override
            public void onSwipeRight() {
                binding.rlMessageContainer.setVisibility(View.GONE);
                mPresenter.clearQueue();
            }
        });

        // Null on devices without NFC; both dispatch methods then do nothing.
        nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Dispatch is enabled only while resumed and switched off in onPause, as NfcAdapter
        // requires.
        startForegroundDispatch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopForegroundDispatch();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDettach();
        super.onDestroy();
    }

    @Override
    public void initGateways(final List<Integer> gateways) {
        GatewayAdapter adapter = new GatewayAdapter(getSupportFragmentManager(), gateways);

        // The first gateway starts active, matching the pager's first page; with none the pager
        // stays empty.
        if (!gateways.isEmpty()) mViewModel.getActiveGateway().setValue(gateways.get(0));

        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // E.g. with gateways [1, 2], selecting page 1 makes 2 active, and the view model's
                // read is then reset.
                mViewModel.getActiveGateway().setValue(gateways.get(position));
                if (mViewModel.safeActiveGateway() == Gateway.RFID) {
                    mViewModel.resetRead();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.indicator.setViewPager(binding.pager);

        // The page indicator is shown only when there are several gateways to swipe between.
        if (gateways.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
        }
        else {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void finishView(DefaultResponse response) {
        // The swap response reaches the caller as the "response" extra with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("response", response);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setMessage(String message) {
        binding.tvMessage.setText(message);
    }

    @Override
    public void showMessage() {
        binding.rlMessageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessage() {
        binding.rlMessageContainer.setVisibility(View.GONE);
    }

    @Override
    public void setMessageColor(int colorRes) {
        binding.rlMessageContainer.setBackgroundResource(colorRes);
    }

    @Override
    public void resetRead() {
        mViewModel.resetRead();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can turn a code returned by a child activity into a swap.
        this.mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Because of SINGLE_TOP, dispatched tags arrive here on the running instance instead of in
        // a new activity.
        if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            mViewModel.tagDiscovered(tag);
        }
    }

    public void startForegroundDispatch() {
        if (nfcAdapter == null) {
            return;
        }
        Intent intent = new Intent(getContext(), getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_MUTABLE lets the NFC system add the tag extras to this intent when it fires.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

        // With null filters and tech lists, every tag is delivered as ACTION_TAG_DISCOVERED, which
        // onNewIntent checks for.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
    }

    public void stopForegroundDispatch() {
        if(nfcAdapter != null){
            nfcAdapter.disableForegroundDispatch(this);
        }

    }
}
