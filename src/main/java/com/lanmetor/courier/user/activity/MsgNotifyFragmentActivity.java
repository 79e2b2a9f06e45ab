/*
 * Message notification screen with two tabs. A radio group chooses between the express message
 * list and the other message list, and both are shown in the waybill_center container.
 * navigateToWithBundle builds each fragment class once by reflection, caches it by simple name,
 * sets its arguments when a bundle is given, and replaces the container's contents. The title
 * bar's left button closes the screen and its right button calls deleteMessage.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.PackFragmentActivity;
import com.lanmetor.courier.user.fragment.MsgExpressListFragment;
import com.lanmetor.courier.user.fragment.MsgOtherListFragment;

import java.util.HashMap;

public class MsgNotifyFragmentActivity extends PackFragmentActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /** 用于Fragment的缓存 */
    private final static HashMap fragmentCache = new HashMap(2);
    private RadioGroup msgRadioGroup;
    
    private void deleteMessage() {
        showToast("删除消息");
    }
    
    @Override
    public void navigateToWithBundle(int container, Class targetFragment, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try {
            String name = targetFragment.getSimpleName();
            if (!fragmentCache.containsKey(name)) {
                // Reflection needs a public no-argument constructor. Any exception is caught
                // below, and the fragment currently shown stays in place.
                fragmentCache.put(name, targetFragment.getConstructor().newInstance());
            }
            Logger.d("打开了Fragment--》" + name);
            Fragment fragment = (Fragment) fragmentCache.get(name);
            // With a null bundle, the cached fragment keeps whatever arguments it was given
            // earlier.
            if (bundle!=null) {
                fragment.setArguments(bundle);
            }
            transaction.replace(R.id.waybill_center, fragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any id other than msg_express selects the other-messages list.
        if (checkedId == R.id.msg_express) {
            navigateTo(R.id.waybill_center, MsgExpressListFragment.class);
        } else {
            navigateTo(R.id.waybill_center, MsgOtherListFragment.class);
        }
    }

    @Override
    public void onClick(View view) {
        // The superclass sees every click before the id switch below.
        super.onClick(view);
        
        switch (view.getId()) {
            case R.id.title_id_left:
                release();
                break;
            case R.id.title_id_right:
                deleteMessage();
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.msg_notify_page);
        ((CustomTitleBar) findViewById(R.id.title))
              .setTitleClickListener(this);
        msgRadioGroup = (RadioGroup) findViewById(R.id.msg_radio_from);
        msgRadioGroup.setOnCheckedChangeListener(this);
        
        // Opens the express list at start without changing the checked radio button.
        navigateTo(R.id.waybill_center, MsgExpressListFragment.class);
    }

}
