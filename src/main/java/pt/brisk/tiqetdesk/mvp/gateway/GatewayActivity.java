/*
 * Runs the gateway screen: a pager of the account's gateways, a message banner that can be swiped
 * away, an accounts panel and NFC tag reading. Logic lives in GatewayPresenter, which calls back
 * into this activity through GatewayView for titles, loading, banners, sounds and the client data
 * dialog. Tags delivered by foreground dispatch go to GatewayViewModel, and non-null values of its
 * read LiveData are handed to the presenter's fetchClient. Results from screens started for a
 * result are forwarded to the presenter as well.
 */
package pt.brisk.tiqetdesk.mvp.gateway;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.adapters.AccountsAdapter;
import pt.brisk.tiqetdesk.adapters.GatewayAdapter;
import pt.brisk.tiqetdesk.databinding.ActivityGatewayBinding;
import pt.brisk.tiqetdesk.interfaces.UpdateDataCallback;
import pt.brisk.tiqetdesk.models.Gateway;
import pt.brisk.tiqetdesk.models.api.ClientData;
import pt.brisk.tiqetdesk.mvvm.GatewayViewModel;
import pt.brisk.tiqetdesk.utils.AccountManager;
import pt.brisk.tiqetdesk.utils.OnSwipeTouchListener;
import pt.brisk.tiqetdesk.views.UpdateDataDialog;

/**
 * The main gateway activity class.
 */
public class GatewayActivity extends BaseActivity implements GatewayView {

    /**
     * Set only by showUserInformationDialog; stopDialogLoading, dismissDialog and the dialog's
     * onClose all use it, so they rely on a dialog having been shown first.
     */
    UpdateDataDialog dialog;
    /**
     * Request codes for screens started for a result and matched in
     * GatewayPresenter.onActivityResult; they must stay distinct from each other and from
     * ScannerActivity.CODE_SCANNER, which shares that switch.
     */
    public static final int RESULT_ADMIN = 1300;
    public static final int RESULT_CHECKIN = 1301;
    public static final int RESULT_TOPUP = 1302;
    public static final int RESULT_POS = 1303;
    public static final int RESULT_GUEST = 1304;
    public static final int RESULT_WRIST = 1305;
    public static final int RESULT_URL = 1306;
    public static final int RESULT_LOGIN = 1307;

    GatewayPresenter mPresenter;
    GatewayViewModel mViewModel;

    private NfcAdapter nfcAdapter;
    /**
     * Sound ids returned by SoundPool.load in setupSound; they stay 0 until it has run.
     */
    private int successSoundId = 0;
    private int errorSoundId = 0;

    private ActivityGatewayBinding binding;
    /**
     * With at most one stream, only one feedback sound plays at a time; the pool is released in
     * onDestroy.
     */
    private final SoundPool soundPool = new SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
            .build();

    public static void startActivity(Context ctx) {
        ctx.startActivity(new Intent(ctx, GatewayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGatewayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        updateToolbarPadding(binding.toolbar);

        // LiveData delivers to an observer only once the owner is at least started, so mPresenter,
        // assigned a few lines below, is set before the first read arrives.
        mViewModel = new ViewModelProvider(this).get(GatewayViewModel.class);
        mViewModel.getRead().observe(this, read -> {
            if (read != null) {
                mPresenter.fetchClient(read);
                // Clearing the read after handing it off stops the same value from being fetched
                // again when the observer is notified anew; the null check above skips that
                // cleared value.
                mViewModel.read(null);
            }
        });

        // The presenter constructor calls straight back into this view for the title, gateways and
        // accounts, so it has to run after the binding and action bar are set up.
        mPresenter = new GatewayPresenter(this);
        // A swipe in either direction hides the banner and cancels its pending auto-hide timer.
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

        binding.bChangeAccount.setOnClickListener(view -> onChangeAccountClick());
        binding.llAccountsContainer.setOnClickListener(view -> onAccountsContainerClick());
        setupSound();

        nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
    }

    private void setupSound() {
        // R.raw.in is used as the success sound and R.raw.out as the error sound.
        successSoundId = soundPool.load(this, R.raw.in, 1);
        errorSoundId = soundPool.load(this, R.raw.out, 1);
    }

    @Override
    public void playSuccessSound() {
        // Plays at full volume on both channels, priority 0, no loop, normal rate.
        soundPool.play(successSoundId, 1, 1, 0, 0, 1);
    }

    @Override
    public void playErrorSound() {
        soundPool.play(errorSoundId, 1, 1, 0, 0, 1);
    }

    @Override
    public GatewayActivity getRealActivity() {
        return this;
    }

    @Override
    public void resetRead() {
        mViewModel.resetRead();
    }

    @Override
    public void initGateways(List<Integer> gateways) {
        GatewayAdapter adapter = new GatewayAdapter(getSupportFragmentManager(), gateways);
        // With an empty gateway list the pager stays empty and no gateway is active.
        if (!gateways.isEmpty()) mViewModel.getActiveGateway().setValue(gateways.get(0));
        binding.pager.setAdapter(adapter);
        // Earlier listeners are removed because this runs again on every account swap; without it
        // each call would stack one more listener on the pager.
        binding.pager.clearOnPageChangeListeners();
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int pixelOffset) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewModel.getActiveGateway().setValue(gateways.get(position));
                // Landing on the RFID gateway discards any pending read.
                if (mViewModel.safeActiveGateway() == Gateway.RFID) mViewModel.resetRead();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.indicator.setViewPager(binding.pager);
        // For gateways [1, 3], page 0 makes gateway 1 active, selecting page 1 sets 3, and the
        // indicator shows because there are two pages; a single gateway hides it.
        if (gateways.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter ignores any result that is not RESULT_OK.
        mPresenter.onActivityResult(requestCode, resultCode, data);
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
        // colorRes is a resource id such as R.color.success or R.color.error, applied as the
        // banner's background.
        binding.rlMessageContainer.setBackgroundResource(colorRes);
    }


    /**
     * Toggles the accounts panel; the title shows the event name while the panel is open and the
     * workzone once it is closed.
     */
    public void onChangeAccountClick() {
        if (binding.rvAccounts.getVisibility() == View.VISIBLE) {
            hideAccounts();
            setTitle(AccountManager.getInstance().getActiveAccount().getWorkzone());
        } else {
            showAccounts();
            setTitle(AccountManager.getInstance().getActiveAccount().getEventName());
        }
    }

    @Override
    public void showUserInformationDialog(ClientData data) {
        // A new dialog replaces the field on each call. Submitting posts the data through the
        // presenter, which dismisses the dialog on success; closing opens the role screen with the
        // client as it stands and resets the read.
        dialog = new UpdateDataDialog();
        dialog.setParams(new UpdateDataCallback() {
            @Override
            public void onSubmit(ClientData cd) {
                mPresenter.postUserInformation(cd);
            }

            @Override
            public void onClose() {
                dialog.dismiss();
                mPresenter.initView();
                resetRead();
            }

        }, data);
        dialog.show(getSupportFragmentManager(), "update_data");
    }

    @Override
    public void stopDialogLoading() {
        dialog.stopLoading();
    }

    public void showAccounts() {
        // The container and list become visible at alpha 0 when the animation starts and then fade
        // in to alpha 1.
        binding.rvAccounts.animate().alpha(1).withStartAction(() -> {
            binding.llAccountsContainer.setVisibility(View.VISIBLE);
            binding.rvAccounts.setVisibility(View.VISIBLE);
            binding.rvAccounts.setAlpha(0);
        });
    }

    public void hideAccounts() {
        // Slides the list up by its own height while fading it out; the end action undoes the
        // translation so the next showAccounts starts from the original position, then hides both
        // views.
        binding.rvAccounts.animate().yBy(-binding.rvAccounts.getHeight()).alpha(0).withEndAction(() -> {
            binding.rvAccounts.setTranslationY(0);
            binding.rvAccounts.setVisibility(View.GONE);
            binding.llAccountsContainer.setVisibility(View.GONE);
        });
    }

    /**
     * Closes the panel but, unlike onChangeAccountClick, leaves the title as it is.
     */
    public void onAccountsContainerClick() {
        hideAccounts();
    }

    @Override
    public void logout() {
        finish();
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Back presses are ignored, so the screen is only closed through logout.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Detaching first drops the presenter's view reference and disposes its pending requests
        // and banner timer, so no callback reaches the view being destroyed.
        mPresenter.onDettach();
        super.onDestroy();
        soundPool.release();
    }

    @Override
    public void setTitle(String workzone) {
        // Relies on the toolbar set as action bar in onCreate.
        getSupportActionBar().setTitle(workzone);
    }

    @Override
    public void hideAccountsPanel() {
        hideAccounts();
        setTitle(AccountManager.getInstance().getActiveAccount().getWorkzone());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Foreground dispatch is enabled with no filters, so every tag reaches this instance with
        // this action.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            mViewModel.tagDiscovered(tag);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The accounts list is rebuilt on every resume so accounts added on another screen, such
        // as the login screen, appear.
        mPresenter.updateAccounts();
        startForegroundDispatch();
    }

    @Override
    public void showLoading() {
        binding.vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.vLoading.setVisibility(View.GONE);
    }


    @Override
    public void setAccounts(AccountsAdapter adapter) {
        binding.rvAccounts.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopForegroundDispatch();
    }

    /**
     * Enabled in onResume and disabled in onPause, so tags are captured only while this screen is
     * in front; nfcAdapter is null on devices without NFC, which makes both methods no-ops.
     */
    public void startForegroundDispatch() {
        if (nfcAdapter == null) {
            return;
        }

        Intent intent = new Intent(getContext(), getClass());
        // SINGLE_TOP sends the pending intent to the running instance through onNewIntent instead
        // of creating a new activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_MUTABLE lets the system fill the tag extras into this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_MUTABLE);
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
    }

    public void stopForegroundDispatch() {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }
}
