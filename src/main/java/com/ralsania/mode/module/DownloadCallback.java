/*
 * Relays xUtils download events to its DownloaderService. Progress events record the total size,
 * build the "/size" suffix once, and refresh the notification. Success forces the bar to full and
 * opens the installer on the downloaded file. Failure shows a toast with the file name and error
 * and removes the notification.
 */
package com.ralsania.mode.module;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.util.StringUtils;

import java.io.File;

class DownloadCallback extends RequestCallBack {
    final DownloaderService service;
    final String fileName;
    final int notificationId;

    DownloadCallback(DownloaderService downloaderService, String fileName, int notifyId) {
        this.service = downloaderService;
        this.fileName = fileName;
        this.notificationId =notifyId;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        String message = fileName+ "下载失败,"+error.getMessage();
        Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
        DownloaderService.notificationManager.cancel(notificationId);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (service.totalSize != total) {
            service.totalSize = total;
        }
        if (service.totalSizeText == null) {
            service.totalSizeText = "/" + StringUtils.formatFileSize(service.totalSize);
        }
        service.updateProgress(current);
    }

    @Override
    public void onSuccess(ResponseInfo resInfo) {
        // Passing totalSize makes the ratio exactly 1, so updateProgress takes its completion
        // branch.
        service.updateProgress(service.totalSize);
        service.installApk((File)resInfo.result);//安装
    }
}
