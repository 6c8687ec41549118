/*
 * Downloads an update package through the system DownloadManager into the app's external Downloads
 * folder, then opens the package installer when that download completes. download enqueues the
 * request and shows either a blocking progress dialog (forced update) or a toast. It then
 * registers a one-off receiver on the application context. That receiver ignores completions of
 * other downloads, unregisters itself, closes the dialog and starts the install screen. One shared
 * instance comes from getInstance.
 */
package com.milalin.android.steelpad.utils;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.milalin.android.steelpad.R;

/**
 * 下载新版本安装包，下载完成后打开安装；强制更新时下载期间显示不可取消的进度框
 */
public class ApkDownloader {

    /**
     * Created on first use; it holds no other state, so separate download calls do not affect each
     * other.
     */
    private static ApkDownloader instance;

    /**
     * synchronized so two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }

    public void download(Context context, String url, String version, String forceUpdate) {
        // The service, receiver and install intent use the application context so they outlive the
        // calling screen; the caller's context is kept only for the dialog, which needs a window.
        final Context appContext = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appContext.getString(R.string.app_name) + " " + version);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name carries the version, e.g. version "2.1" is saved as steelpad_2.1.apk.
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, "steelpad_" + version + ".apk");
        final long downloadId = manager.enqueue(request);

        final ProgressDialog progress;
        // Only the exact text "true" blocks the screen; null or any other value downloads in the
        // background.
        if ("true".equals(forceUpdate)) {
            progress = new ProgressDialog(context);
            progress.setMessage("正在下载新版本，请稍候…");
            // Not cancellable, so the user cannot leave the dialog until the completion broadcast
            // dismisses it.
            progress.setCancelable(false);
            progress.show();
        } else {
            progress = null;
            ToastUtils.getInstance().show(context, "正在后台下载新版本");
        }

        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every DownloadManager download, so the
                // id comparison keeps other downloads from closing the dialog or starting an
                // install.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering before anything else means one download triggers at most one
                // install attempt and the receiver is not kept after it.
                appContext.unregisterReceiver(this);
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                // No file URI means the download did not finish successfully, so only a message is
                // shown.
                if (apk == null) {
                    ToastUtils.getInstance().show(appContext, "下载文件异常，请检查网络");
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK is required because the activity is started from the application
                // context; the read grant lets the installer open the download's content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                appContext.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
