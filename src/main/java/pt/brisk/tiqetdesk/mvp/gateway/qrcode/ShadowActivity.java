/*
 * Returns a given raw value to the caller as a scan would, but with no camera. It puts the text
 * after the last "=" under ScannerActivity's extra and request code, then finishes at once. A null
 * raw value finishes without setting a result, which the caller receives as RESULT_CANCELED.
 */
package pt.brisk.tiqetdesk.mvp.gateway.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pt.brisk.tiqetdesk.BaseActivity;

public class ShadowActivity extends Activity
{

    /**
     * Returns the text after the last "=" of value under the EXTRA_CODE extra with request code
     * CODE_SCANNER, matching ScannerActivity's result.
     */
    public static void startActivityForResult(BaseActivity act, String value)
    {
        Intent intent = new Intent(act, ShadowActivity.class);
        intent.putExtra("raw_value", value);

        act.startActivityForResult(intent, ScannerActivity.CODE_SCANNER);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String rawValue = getIntent().getStringExtra("raw_value");
        if(rawValue != null)
        {
            String[] split = rawValue.split("=", -1);
            String code = split[split.length - 1];
            Intent intent = new Intent();
            intent.putExtra(ScannerActivity.EXTRA_CODE, code);
            setResult(RESULT_OK, intent);
        }

        finish();
    }
}
