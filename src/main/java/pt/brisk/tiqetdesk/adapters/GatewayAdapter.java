/*
 * Pages through a list of gateway type codes and creates one fragment per page: a QR code, RFID or
 * NFC gateway, or a fallback fragment for any other code. The page count equals the list size. As
 * a FragmentStatePagerAdapter, it may destroy page fragments and later recreate them through
 * getItem.
 */
package pt.brisk.tiqetdesk.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import pt.brisk.tiqetdesk.models.Gateway;
import pt.brisk.tiqetdesk.mvp.gateway.gateways.NFCGatewayFragment;
import pt.brisk.tiqetdesk.mvp.gateway.gateways.NoGatewayFragment;
import pt.brisk.tiqetdesk.mvp.gateway.gateways.QRCodeGatewayFragment;
import pt.brisk.tiqetdesk.mvp.gateway.gateways.RFIDGatewayFragment;

public class GatewayAdapter extends FragmentStatePagerAdapter {

    private List<Integer> mGateways;

    public GatewayAdapter(FragmentManager fm, List<Integer> gateways) {
        super(fm);
        mGateways = gateways;
    }

    @Override
    public Fragment getItem(int position) {
        // The switch unboxes the Integer, so a null entry in the list throws a
        // NullPointerException.
        switch (mGateways.get(position)) {
            case Gateway.QR_CODE:
                return new QRCodeGatewayFragment();
            case Gateway.RFID:
                return new RFIDGatewayFragment();
            case Gateway.NFC:
                return new NFCGatewayFragment();
            default:
                return new NoGatewayFragment();
        }
    }

    @Override
    public int getCount() {
        return mGateways.size();
    }
}
