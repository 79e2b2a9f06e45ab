/*
 * Barcode scan screen that returns the decoded text to its caller. After the base class handles a
 * decode, the text is put under the velletec_data extra with RESULT_OK and the screen closes. The
 * title's left button closes it without setting a result.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.lanmetor.courier.base.BaseScanCodeActivity;
import com.lanmetor.courier.user.R;

public class ScanCodeActivity extends BaseScanCodeActivity {

    @Override
    public void handleDecode(Result result, Bundle bundle) {
        super.handleDecode(result, bundle);
        Intent intent = new Intent();
        // Callers read the scanned code from this extra key.
        intent.putExtra("velletec_data", result.getText());
        setResult(RESULT_OK, intent);
        release();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_id_left:
                release();
                break;
        }
    }

}
