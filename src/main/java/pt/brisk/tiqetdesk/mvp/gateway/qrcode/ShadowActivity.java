package pt.brisk.tiqetdesk.mvp.gateway.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pt.brisk.tiqetdesk.BaseActivity;

public class ShadowActivity extends Activity
{

    /**
     * Returns the text after the last "=" of value under the "code" extra with request code 1337,
     * matching ScannerActivity's result.
     */
    public static void startActivityForResult(BaseActivity act, String value)
    {
        Intent intent = new Intent(act, ShadowActivity.class);
        intent.putExtra("raw_value", value);

        act.startActivityForResult(intent, 1337);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String rawValue = getIntent().getStringExtra("raw_value");
        // Without a raw value no result is set, so the caller gets RESULT_CANCELED.
        if(rawValue != null)
        {
            String[] split = rawValue.split("=", -1);
            String code = split[split.length - 1];
            Intent intent = new Intent();
            intent.putExtra("code", code);
            setResult(RESULT_OK, intent);
        }

        finish();
    }
}
