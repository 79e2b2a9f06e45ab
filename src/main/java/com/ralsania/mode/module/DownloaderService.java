/*
 * Downloads one file at a time and shows its progress in a single notification. onStartCommand
 * reads a DownloaderAction from the "download_url" extra. showDownloadNotification starts the
 * xUtils download and posts the first notification only when the downloading flag flips from false
 * to true. DownloadCallback then feeds progress into updateProgress, which reposts that
 * notification. Reaching 100% clears the flag, and success launches the APK installer. The
 * notification manager and builder are static, so they are shared across instances.
 */
package com.ralsania.mode.module;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.app.mode.ResourceIds;
import com.ralsania.mode.bean.DownloaderAction;
import com.ralsania.mode.util.StringUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloaderService extends Service {
    /**
     * Stays -1 until DownloadCallback reports a total; it also serves as the divisor in
     * updateProgress.
     */
    long totalSize = -1;
    String totalSizeText;
    private HttpUtils httpUtils;
    /**
     * Set in showDownloadNotification and cleared only by updateProgress at 100%.
     */
    AtomicBoolean downloading;
    static NotificationManager notificationManager;
    private static NotificationCompat.Builder notificationBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        downloading = new AtomicBoolean(false);
        initHttpUtils();

    }

    /**
     * ACTION_VIEW with the APK MIME type opens the package installer. FLAG_ACTIVITY_NEW_TASK is
     * needed because the activity is started from a Service context.
     */
    void installApk(File result) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void startDownload(String url, String dirName, final int notifyId, final String saveName) {
        String targetPath = dirName + File.separator + saveName;
        httpUtils.download(HttpRequest.HttpMethod.GET, url, targetPath, null, false, false, new DownloadCallback(this, saveName, notifyId));
    }

    private void showDownloadNotification(String url, String dirName, Class startActivityClass, final String saveName) {
        // A request that arrives while a download is running is dropped without notice.
        if (downloading.compareAndSet(false, true)) {
            int uniqueIntId = 66051;
            // The same id is used later by updateProgress, so every update replaces this
            // notification.
            startDownload(url, dirName, uniqueIntId, saveName);
            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(this);
            }
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.stat_sys_download));

            Intent mIntent = new Intent(this, startActivityClass);
            // Tapping the notification opens startActivityClass. FLAG_UPDATE_CURRENT reuses any
            // pending intent with request code 0 and updates its extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);
            notificationBuilder.setUsesChronometer(true);
            notificationBuilder.setProgress(100, 0, false);
            notificationBuilder.setContentTitle(getString(ResourceIds.app_name));
            notificationBuilder.setContentText(getString(ResourceIds.downloader_format) + "0%");
            notificationBuilder.setAutoCancel(true);

            notificationManager.notify(uniqueIntId, notificationBuilder.build());

        }
    }

    /**
     * Built once, with a 20 s connect timeout, a 60 s socket timeout, no retries and three request
     * threads.
     */
    public void initHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils(20 * 1000);
            httpUtils.configSoTimeout(60000);
            httpUtils.configRequestRetryCount(0);
            httpUtils.configRequestThreadPoolSize(3);
        }
    }

    public void updateProgress(long current) {
        // The cast truncates: 512000 of 2048000 bytes gives 0.25 × 100 = 25, and 99.9% shows 99,
        // so only current equal to totalSize reaches 100.
        int progress = (int) ((current / (double) this.totalSize) * 100D);
        String currentPc = null;
        notificationBuilder.setProgress(100, progress, false);

        // A zero count is shown as "0k" instead of being formatted.
        if (current != 0) {
            currentPc = StringUtils.formatFileSize(current);
        } else {
            currentPc = "0k";
        }
        notificationBuilder.setContentText(getString(ResourceIds.downloader_format) + progress + "%");
        notificationBuilder.setContentInfo(currentPc + totalSizeText);
        // On completion the chronometer stops, the icons switch to done, and the flag clears so a
        // new download may start.
        if (progress == 100) {
            notificationBuilder.setUsesChronometer(false);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.stat_sys_download_done));
            downloading.compareAndSet(true, false);
            Notification updateNotification = notificationBuilder.build();
            updateNotification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            notificationManager.notify(66051, updateNotification);
        } else {
            Notification updateNotification = notificationBuilder.build();
            // Assigning flags replaces all of them, including the auto-cancel flag the builder
            // set, so the notification cannot be swiped away while the download runs.
            updateNotification.flags = Notification.FLAG_NO_CLEAR;
            notificationManager.notify(66051, updateNotification);
        }
    }

    public void startDownloadAction(DownloaderAction action) {
        showDownloadNotification(action.url, action.savePath, action.targetClass, action.fileName);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents that are null, lack extras or lack the "download_url" key start nothing.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("download_url")) {
                DownloaderAction serializableExtra = (DownloaderAction) extras.getSerializable("download_url");
                if (serializableExtra != null) {
                    startDownloadAction(serializableExtra);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


}
