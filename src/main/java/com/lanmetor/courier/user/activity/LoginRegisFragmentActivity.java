/*
 * Hosts the login and register screens. A radio group picks which fragment fills the logn_layout
 * container, and switchFragment swaps it in, building each fragment class once by reflection and
 * keeping it in a static cache keyed by simple name. The activity also owns a photo picker:
 * results reach it through onActivityResult and come back via showItems, which stores the first
 * photo's path in the static photoPath. The picker's state is saved and restored with the
 * activity. Leaving with the back key takes two presses within two seconds.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.ralsania.mode.device.PhotoPicker;
import com.ralsania.mode.device.PhotoPickerFactory;
import com.ralsania.mode.fragment.CompontUtilFragmentActivity;
import com.ralsania.mode.view.ItemView;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.fragment.LoginFragment;
import com.lanmetor.courier.user.fragment.RegisterFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginRegisFragmentActivity extends CompontUtilFragmentActivity
        implements RadioGroup.OnCheckedChangeListener, ItemView {
    
    /** 用于Fragment的缓存 */
    private final static HashMap fragmentCache = new HashMap(2);
    /** 上一次点击返回键的时间 */
    long lastBackPressTime;
    /** 界面切换 */
    RadioGroup loginRegSwitch;
    /** 照片选择器 */
    protected PhotoPicker photoSelectHelper;
    /**
     * Path of the first photo reported by the picker. onCreate resets it to an empty string, so it
     * stays empty until a photo is picked.
     */
    public static String photoPath = null;

    
    public LoginRegisFragmentActivity() {
        photoSelectHelper = PhotoPickerFactory.create(this, "com.lanmetor.courier.user.PhotoSelectActivity");
    }
    
    public void switchFragment(Class targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fallback fragment: if the reflective construction below throws, this fresh LoginFragment
        // is shown instead of the requested class.
        Fragment fragment = new LoginFragment();
        
        try {
            String name = targetFragment.getSimpleName();
            // The fragment is built only on its first request, through its public no-argument
            // constructor. Later switches reuse the same instance from the cache.
            if (!fragmentCache.containsKey(name)) {
                fragmentCache.put(name, targetFragment.getConstructor().newInstance());
            }
            fragment = (Fragment) fragmentCache.get(name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // replace removes whatever fragment currently fills the container, so only one of login
        // and register is attached at a time.
        transaction.replace(R.id.logn_layout, fragment);
        transaction.commit();
    }
    
    @Override
    public void showItems(ArrayList items) {
        // Only the first item is used. A null or empty list leaves photoPath unchanged.
        if (items != null && !items.isEmpty()) {
            photoPath = ((Photo) items.get(0)).path;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (photoSelectHelper != null) {
            // Every activity result is handed to the picker; this activity handles no other
            // results.
            photoSelectHelper.handleResult(requestCode, resultCode, data);
        }
    }
    
    /**
     * 两秒内再次按下返回键则退出
     */
    @Override
    public void onBackPressed() {
        long pressTime = System.currentTimeMillis();
        
        // Example: with the last press stored at 10000 ms, a press at 11500 ms gives a gap of
        // 1500, which is not over 2000, so the app exits. A press at 12500 ms gives 2500, so only
        // the toast shows and the time is stored. A gap of exactly 2000 also exits.
        if (pressTime - lastBackPressTime > 2000) {
            showToastRes(R.string.dialog_toast_press_over_app);
            lastBackPressTime = pressTime;
        } else {
            exitApp(null);
        }
        
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.switch_login) {
            switchFragment(LoginFragment.class);
        } else {
            switchFragment(RegisterFragment.class);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_reg);
        loginRegSwitch = (RadioGroup) findViewById(R.id.loginRegSwitch);
        loginRegSwitch.setOnCheckedChangeListener(this);
        
        photoPath = "";
        String filePath = getAppConfig().getString(this, "last_user_header","img/poster_demos.png");
        Logger.d("用户头像为"+filePath);
        if (filePath.startsWith("img")) {
            filePath = Scheme.ASSETS.wrap(filePath);
        }
        
        // Shows the login fragment at start by calling the listener directly. This does not change
        // which radio button is checked.
        onCheckedChanged(loginRegSwitch, R.id.switch_login);
    }
    
    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        if (photoSelectHelper != null) {
            // Restoring and saving the picker state lets a photo selection that is in progress
            // survive the activity being recreated.
            photoSelectHelper.restoreState(state);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        if (photoSelectHelper != null) {
            photoSelectHelper.saveState(state);
        }
    }



}
