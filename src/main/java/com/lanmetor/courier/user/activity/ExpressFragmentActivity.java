/*
 * Hosts the sender and receiver express lists in the waybill_center container and switches between
 * them with a radio group. navigateToWithBundle keeps one fragment instance per simple class name,
 * so switching tabs reuses the same objects. The intent extra velletec_express_type picks the
 * starting tab. onResume builds a new filter popup bound to the fragment that is current at that
 * moment. The title's right button shows that popup under the title bar, and updatePopupCounts
 * passes status counts into it.
 */
package com.lanmetor.courier.user.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.ralsania.mode.fragment.CompontUtilFragmentActivity;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.BaseExpressListFragment;
import com.lanmetor.courier.user.dialog.ExpressSiftPopup;
import com.lanmetor.courier.user.fragment.ExpressListReceiverFragment;
import com.lanmetor.courier.user.fragment.ExpressListSenderFragment;

import java.util.HashMap;

public class ExpressFragmentActivity extends CompontUtilFragmentActivity implements RadioGroup.OnCheckedChangeListener{

    // fragment instances of this screen, reused by simple class name
    private final HashMap fragmentCache = new HashMap(2);
    RadioGroup expressRadioGroup;
    public ExpressSiftPopup popupWindow;
    /**
     * -1 means the popup's vertical offset has not been measured yet; the first tap on the right
     * title button computes and keeps it.
     */
    private int popupOffsetY = -1;
    /**
     * Defaults to sender; onCreate replaces it with the type read from the intent.
     */
    ExpressType expressType = ExpressType.sender;
    /**
     * Does nothing while popupWindow is still null, which is the case before the first onResume.
     */
    public void updatePopupCounts(int all,int waitSend,int waitAccept,int over,int refuse,int noSubmit) {
        if(popupWindow!=null) {
            popupWindow.updateCounts(all,waitSend,waitAccept,over,refuse,noSubmit);
        }
    }


    @Override
    public void navigateToWithBundle(int newID, Class nextClass, Bundle args) {
        // A fragment whose class has no public no-argument constructor fails here; the exception
        // is caught and printed, so the transaction is never committed and the container keeps its
        // old content.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        try {
            String key  = nextClass.getSimpleName();
            Logger.debug("打开了Fragment--》"+fragmentCache.containsKey(key)+","+key);
            if(!fragmentCache.containsKey(key))
                fragmentCache.put(key, nextClass.getConstructor().newInstance());
            Fragment f =  (Fragment) fragmentCache.get(key);
            // Because instances are reused, non-null args are set on the same cached fragment each
            // time; null args leave its earlier arguments in place.
            if(args != null) f.setArguments(args);
            ft.replace(newID,f);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every id other than express_send opens the receiver list, including the
        // addresses_receiver id that onCreate checks.
        if(checkedId==R.id.express_send)
            navigateTo(R.id.waybill_center, ExpressListSenderFragment.class);
        else
            navigateTo(R.id.waybill_center, ExpressListReceiverFragment.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_id_left:
                release();
                break;
            case R.id.title_id_right:
                if (popupOffsetY == -1) {
                    Rect visibleRect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
                    // Places the popup just under the title bar: top of the visible frame plus the
                    // button height minus 4 px. For example, top 50 and height 96 give 142.
                    popupOffsetY = visibleRect.top + v.getHeight()-4;
                }
                // 15 px in from the right edge; this throws if onResume has not yet created
                // popupWindow.
                popupWindow.showAtLocation(v,Gravity.RIGHT | Gravity.TOP, 15, popupOffsetY);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_page);
        CustomTitleBar title = (CustomTitleBar) this.findViewById(R.id.title);
        title.setTitleClickListener(this);
        expressRadioGroup = (RadioGroup) findViewById(R.id.express_radio_from);
        // The listener must be set before check() below, so that checking the receiver button
        // fires onCheckedChanged and opens the receiver list.
        expressRadioGroup.setOnCheckedChangeListener(this);
        boolean receiverChecked=false;
        if(getSelf().getIntent()!=null){
            int typeOrdinal = getSelf().getIntent().getIntExtra("velletec_express_type", ExpressType.sender.ordinal());
            // An ordinal outside ExpressType.values() throws ArrayIndexOutOfBoundsException.
            expressType = ExpressType.values()[typeOrdinal];
            if(expressType == ExpressType.receiver){
                expressRadioGroup.check(R.id.addresses_receiver);
                receiverChecked=true;
            }
        }
        // The receiver case has already navigated through the radio listener; only the sender
        // default needs an explicit navigation.
        if(!receiverChecked){
            navigateTo(R.id.waybill_center, ExpressListSenderFragment.class);
        }
    }

    @Override
    public void onResume(){

        // Runs before super.onResume. The cast needs backHandledFragment to be a
        // BaseExpressListFragment at this point.
        popupWindow = new ExpressSiftPopup(this, (BaseExpressListFragment) backHandledFragment);

        super.onResume();
    }
}
