/*
 * Shares scan state between NFC callbacks and screens as lazily created LiveData: the last code
 * read, a reset signal and the active gateway index. tagDiscovered hex-encodes a tag id and
 * publishes it through read only while the NFC gateway is active.
 */
package pt.brisk.tiqetdesk.mvvm;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pt.brisk.tiqetdesk.models.Gateway;
import pt.brisk.tiqetdesk.utils.Utils;

public class GatewayViewModel extends ViewModel {

    /**
     * Stays null until getRead runs, so read needs getRead to have been called first.
     */
    private MutableLiveData<String> mRead;

    public void read(String code) {
        mRead.setValue(code);
    }

    public LiveData<String> getRead() {
        if (mRead == null) {
            mRead = new MutableLiveData<>();
        }
        return mRead;
    }

    public LiveData<Boolean> getReset() {
        if (mReset == null) {
            mReset = new MutableLiveData<>();
        }
        return mReset;
    }

    public MutableLiveData<Integer> getActiveGateway() {
        if (mActiveGateway == null) {
            mActiveGateway = new MutableLiveData<>();
        }
        return mActiveGateway;
    }

    /**
     * Does nothing until getReset has created the LiveData, so a reset sent before then is
     * dropped.
     */
    public void resetRead() {
        if (mReset != null) mReset.setValue(true);
    }

    private MutableLiveData<Boolean> mReset;

    private MutableLiveData<Integer> mActiveGateway;

    /**
     * Gives -1 both when the LiveData was never created and when it holds no value yet.
     */
    public int safeActiveGateway() {
        if (mActiveGateway == null) {
            return -1;
        } else if (mActiveGateway.getValue() == null) {
            return -1;
        }
        return mActiveGateway.getValue();
    }


    /**
     * Only the NFC gateway reacts to tags; any other value, including -1, ignores the scan.
     */
    public void tagDiscovered(Tag tag) {

        // NfcA tags report their id in reversed byte order
        if (safeActiveGateway() == Gateway.NFC) {
            if (NfcA.get(tag) != null) {
                read(Utils.toReversedHex(tag.getId()));
            } else {
                read(Utils.toHex(tag.getId()));
            }
        }
    }
}
