/*
 * Shows one message in full: the text passed in the msgInfo intent extra is placed in the page's
 * text1 view, and title bar clicks go to this activity.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.PackActivity;

public class TextInfoDetailActivity extends PackActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.page_msg_detail);
        ((CustomTitleBar) findViewById(R.id.title)).setTitleClickListener(this);
        TextView info = (TextView) findViewById(android.R.id.text1);
        
        // Without an intent, the text view keeps its content from the layout.
        if (getIntent() != null) {
            info.setText(getIntent().getStringExtra("msgInfo"));
        }
        
    }

}
