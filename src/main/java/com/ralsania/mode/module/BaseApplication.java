/*
 * Acts as the process-wide application object: onCreate stores it in a static field for
 * getInstance, creates the shared activity list, and prepares storage folders, the debug flag, a
 * font, FIR and screen-based image loading. getRootPath picks external storage when it is mounted
 * and internal files otherwise, then caches the result. The skin, cache and data paths are built
 * on that root and recreate their folders when missing. getInstance returns null and activities
 * stays null until onCreate has run.
 */
package com.ralsania.mode.module;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.app.mode.ResourceIds;
import com.ralsania.mode.view.ActivityView;
import com.ralsania.mode.device.PreferenceHelper;
import com.ralsania.mode.util.ImageLoaderHelper;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;

import im.fir.sdk.FIR;

import java.io.File;
import java.util.LinkedList;

public abstract class BaseApplication extends Application {
    public static synchronized BaseApplication getInstance() {
        return instance;
    }
    protected static BaseApplication instance;

    /**
     * Reset in onCreate from the "is_debug" string resource through Boolean.parseBoolean, so any
     * text other than "true" in any letter case gives false.
     */
    public static boolean debug = false;
    /**
     * Raw list whose entries are cast to ActivityView in cancelOthers.
     */
    public static LinkedList activities;
    private PreferenceHelper dataManager;
    private String dataPath;
    private String rootPath;
    private String skinPath;
    private Typeface typeface;
    private String versionName;
    private String cachePath;


    /**
     * Reads the default display's pixel size and hands width and height to ImageLoaderHelper.init;
     * onCreate calls it last.
     */
    public void initScreenInfo() {
        /*手机屏幕分辨率大小*/
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWindowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        Logger.log("屏幕尺寸的信息：\n" + "  长：" + dm.heightPixels + "\n宽" + dm.widthPixels + "\n");
        ImageLoaderHelper.init(this, dm.widthPixels, dm.heightPixels);
    }

    /**
     * Keeps the first tracked entry whose class name matches currentActivity's, compared
     * case-insensitively, and releases every other entry. Example: for [A1, B, A2] with current of
     * class A, A1 stays while B and A2 are released. A null current starts findCurrent as true, so
     * every entry is released.
     */
    public void cancelOthers(ActivityView currentActivity) {
        boolean findCurrent = false;
        if (null == currentActivity) {
            findCurrent = true;
        }
        if (activities != null) {
            // The loop walks a shallow clone, so changes that release() makes to activities cannot
            // shift the loop index.
            LinkedList activitiesClone = (LinkedList) BaseApplication.activities.clone();
            int listSize = activitiesClone.size();

            for (int i = 0; i < listSize; i++) {
                ActivityView element = (ActivityView) activitiesClone.get(i);
                Logger.log("appCancel(列表数量为" + listSize + "，当前为" + element.getClass().getSimpleName());
                if (element != null) {
                    // Only the first entry of the current class is kept; every other entry is released
                    if (!findCurrent && element.getClass().getName().equalsIgnoreCase(currentActivity.getClass().getName())) {
                        findCurrent = true;
                    } else {
                        element.release();
                    }
                }
            }
        }
    }

    /**
     * Computed on the first call and cached, so later changes in storage state do not move the
     * root. For example, with external storage mounted and parentPath "/Mode", the root becomes
     * the external storage directory followed by "/Mode".
     */
    public String getRootPath() {
        if (rootPath == null) {
            String parentpath = getResources().getString(ResourceIds.parentPath);
            if (null == parentpath) {
                parentpath = File.separator + getResources().getString(ResourceIds.app_name);
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                rootPath = Environment.getExternalStorageDirectory().toString() + parentpath;
            } else {
                rootPath = getFilesDir().getAbsolutePath() + parentpath;
            }
            // mkdirs also creates any missing parent folders.
            File rootDir = new File(rootPath);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
        }
        return rootPath;
    }

    /**
     * Only the string is cached. The existence check runs on every call, so a deleted folder is
     * created again. The resource text is appended with no separator, so it must carry its own
     * leading one.
     */
    public String getSkinPath() {
        if (skinPath == null) {
            skinPath = getRootPath() + getString(ResourceIds.skin);
        }
        File skinDir = new File(skinPath);
        if (!skinDir.exists() || !skinDir.isDirectory()) {
            skinDir.mkdirs();
        }
        return skinPath;
    }

    public String getCachePath() {
        if (cachePath == null) {
            cachePath = getRootPath() + getString(ResourceIds.cache);
        }
        File cachePathDir = new File(cachePath);
        if (!cachePathDir.exists() || !cachePathDir.isDirectory()) {
            cachePathDir.mkdirs();
        }
        if (cachePath == null) {
            cachePath = "";
        }
        return cachePath;
    }

    /**
     * onCreate assigns dataPath directly before calling this, so that call only runs the folder
     * check.
     */
    public String getDataPath() {
        if (dataPath == null) {
            dataPath = getRootPath() + getString(ResourceIds.data);
        }
        File saveDir = new File(dataPath);
        if (!saveDir.exists() || !saveDir.isDirectory()) {
            saveDir.mkdirs();
        }
        return dataPath;
    }

    public PreferenceHelper getDataManager() {
        if (dataManager == null) {
            dataManager = new PreferenceHelper();
        }
        return dataManager;
    }

    /**
     * A successful lookup is cached; on NameNotFoundException "" is returned without caching, so
     * the next call looks it up again.
     */
    public String getVersionName() {
        if (versionName == null) {
            try {
                PackageManager packageManager = getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
        return versionName;
    }

    /**
     * Tries root/fonts/font.ttf, swallows any exception and falls back to Typeface.SERIF.
     * Whichever result is used is cached, so a font file added later is not picked up in this
     * process.
     */
    public Typeface getFontTypeface() {
        try {
            if (typeface == null) {
                typeface = StringUtils.loadTypeface(this, getRootPath() + "/fonts", "font.ttf");
            }
        } catch (Exception ex) {

        }
        if (typeface == null) {
            typeface = Typeface.SERIF;
        }
        return typeface;
    }

    /**
     * instance is set first so code run later in this method can use getInstance. The font is
     * loaded after the root path exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activities = new LinkedList();
        this.dataManager = new PreferenceHelper();
        dataPath = getRootPath() + getString(ResourceIds.data);
        skinPath = getRootPath() + getString(ResourceIds.skin);
        // Looks up the resource id by name at runtime.
        int isDebugId = getResources().getIdentifier("is_debug", "string", getPackageName());
        debug = Boolean.parseBoolean(getString(isDebugId));
        // These calls create the skin and data folders when they are missing.
        this.getSkinPath();
        this.getCacheDir();
        this.getDataPath();

        getFontTypeface();
        FIR.init(this);
        FIR.addCustomizeValue("androidId", StringUtils.getAndroidId(this));

        initScreenInfo();
    }

}
