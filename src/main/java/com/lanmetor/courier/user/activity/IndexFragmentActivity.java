/*
 * Main screen with four tabs: home, near, user center and settings. Each tab is a TabEntry holding
 * its fragment, and FragmentSwitcher shows the chosen one in tab_content. Index i in fragmentTabs,
 * in tabViews and in switchTo(i) always names the same tab. Badges are read from MsgReceiver's
 * static counters on every resume and every handled message. Two back presses within 2 seconds
 * send a logout request, and whatever result comes back, onDataReceived exits the app.
 */
package com.lanmetor.courier.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.adapter.FragmentSwitcher;
import com.lanmetor.courier.user.adapter.TabEntry;
import com.lanmetor.courier.user.base.PackFragmentActivity;
import com.lanmetor.courier.user.fragment.HomeFragment;
import com.lanmetor.courier.user.fragment.NearFragment;
import com.lanmetor.courier.user.fragment.SettingsFragment;
import com.lanmetor.courier.user.fragment.UserCenterFragment;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.receiver.MsgReceiver;

import java.util.ArrayList;

public class IndexFragmentActivity extends PackFragmentActivity implements View.OnClickListener {
    /**
     * 标识
     */
    private TextView badgeHome,badgeNear,badgeUserCenter,badgeSettings;
    private View[] tabViews;
    private FragmentSwitcher tabAdapter;
    /**
     * The insertion order in initTabs sets the indices that switchTo and tabViews rely on.
     */
    public ArrayList fragmentTabs = new ArrayList();
    private int currentTab =0;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    long lastBackPressTime;
    AuthRequest logoutRequest;

    private void initTabs(){
        fragmentTabs.add(new TabEntry("1",new HomeFragment()));
        fragmentTabs.add(new TabEntry("2",new NearFragment()));
        fragmentTabs.add(new TabEntry("3",new UserCenterFragment()));
        fragmentTabs.add(new TabEntry("4",new SettingsFragment()));
        tabAdapter = new FragmentSwitcher(this,fragmentTabs,R.id.tab_content);

        tabViews = new View[4];
        tabViews[0]=findViewById(R.id.title_home);
        tabViews[1]=findViewById(R.id.title_near);
        tabViews[2]=findViewById(R.id.title_userCenter);
        tabViews[3]=findViewById(R.id.title_setting);
        // Marks the home tab selected so the header matches currentTab's starting value of 0.
        tabViews[0].setSelected(true);

        for(int i=0;i<4;i++){
            tabViews[i].setOnClickListener(this);
        }
        badgeHome = (TextView) findViewById(R.id.barge_home);
        badgeNear = (TextView) findViewById(R.id.barge_near);
        badgeUserCenter = (TextView) findViewById(R.id.barge_userCenter);
        badgeSettings = (TextView) findViewById(R.id.barge_setting);
    }

    private void updateUnreadBadges(){
        if(MsgReceiver.unreadCount>0){
            badgeUserCenter.setVisibility(View.VISIBLE);
            // Counts from 1 to 99 are shown as numbers; larger counts, for example 150, show
            // "99+".
            if(MsgReceiver.unreadCount<=99){
                badgeUserCenter.setText(""+MsgReceiver.unreadCount);
            }else{
                badgeUserCenter.setText("99+");
            }
        }else{
            badgeUserCenter.setVisibility(View.GONE);
        }
        if(MsgReceiver.alertMsgCount>0){
            badgeSettings.setVisibility(View.VISIBLE);
            // Any positive alert count shows "1"; for example a count of 3 still shows 1.
            badgeSettings.setText("1");
        }else{
            badgeSettings.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDataReceived(int cmdId, ApiResult result, boolean success) {
        // Only the logout request reports here, and the app exits whether it succeeded or failed.
        exitApp(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Badges are refreshed before the message goes on to the base class.
        updateUnreadBadges();
        return super.handleMessage(msg);
    }

    @Override
    public Activity getSelf() {
        return this;
    }

    @Override
    public void onBackPressed() {
        long clickTime = System.currentTimeMillis();
        // Example: a press at 10000 ms after a last press at 0 shows the toast and records 10000;
        // a press at 11500 is 1500 ms later and logs out; a press at 13000 instead would show the
        // toast again.
        if(clickTime-lastBackPressTime>2000){
            showShortToastRes(R.string.dialog_toast_press_over_app);
            lastBackPressTime=clickTime;
        }else {
            // logoutRequest is created in onCreate, so this depends on onCreate having run.
            logoutRequest.execute(getString(R.string.server_url) + "/user/layout", new RequestParams());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_home:
                currentTab=0;
                // Every case follows the same steps: record the index, highlight only that header,
                // then switch the fragment.
                for(int i=0;i<4;i++){
                    tabViews[i].setSelected(i==currentTab);
                }
                tabAdapter.switchTo(0);
                break;
            case R.id.title_near:
                currentTab=1;
                for(int i=0;i<4;i++){
                    tabViews[i].setSelected(i==currentTab);
                }
                tabAdapter.switchTo(1);
                break;
            case R.id.title_userCenter:
                currentTab=2;
                for(int i=0;i<4;i++){
                    tabViews[i].setSelected(i==currentTab);
                }
                tabAdapter.switchTo(2);
                break;
            case R.id.title_setting:
                currentTab=3;
                for(int i=0;i<4;i++){
                    tabViews[i].setSelected(i==currentTab);
                }
                tabAdapter.switchTo(3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        initTabs();
        logoutRequest = new AuthRequest(this, this, R.string.dialog_wait_loginOut, R.string.dialog_fail_loginOut,0);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs after super.onResume, so counters changed while the screen was hidden are shown
        // when it comes back.
        updateUnreadBadges();
    }
}
