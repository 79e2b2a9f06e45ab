/*
 * Waybill screen that picks its first fragment from the launching intent. Extras carrying
 * velletec_data (a scanned code) or express_content open the check fragment. Anything else opens
 * the build fragment for a new waybill. Both are shown in the waybill_center container.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.base.PackFragmentActivity;
import com.lanmetor.courier.user.fragment.WaybillBuildFragment;
import com.lanmetor.courier.user.fragment.WaybillCheckFragment;

public class WaybillFragmentActivity extends PackFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.waybill);
    
        Intent intent = getSelf().getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Either key alone is enough. The early return skips resetting the selected draft
                // index.
                if (bundle.containsKey("velletec_data")
                        || bundle.containsKey("express_content")) {
                    navigateTo(R.id.waybill_center, WaybillCheckFragment.class);
                    return;
                }
            }
        }

        // A new waybill: no draft is selected, so that saving it as a draft appends it.
        PackUserApp.selectedIndex = -1;
        navigateTo(R.id.waybill_center, WaybillBuildFragment.class);
    }
    
}
