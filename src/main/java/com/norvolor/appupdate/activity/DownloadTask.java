/*
 * Streams the APK from the URL into the app's cache, showing progress in notification 1 on channel
 * update, and stops early once the helper is released. After the copy it either cancels the
 * notification, if released, or replaces it with a done or failed title. Then it hands the outcome
 * to the helper's report on the UI thread.
 */
package com.norvolor.appupdate.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.valberex.weiniang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

// Downloads to cache/update.apk on its own thread, the progress in a notification.
class DownloadTask implements Runnable {
    final UpdateHelper owner;
    final String url;

    DownloadTask(UpdateHelper helper, String apkUrl) {
        owner = helper;
        url = apkUrl;
    }

    @Override
    public void run() {
        Context context = owner.activity.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; calling this again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("update", context.getString(R.string.update_channel), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "update")
                .setSmallIcon(owner.notificationIcon).setContentTitle(context.getString(R.string.update_downloading)).setOngoing(true);
        // Stays FAILED unless the copy finishes while the helper is not released.
        int result = UpdateHelper.FAILED;
        try {
            URLConnection connection = new URL(url).openConnection();
            // getContentLength gives -1 when the server sends no length.
            long total = connection.getContentLength(), done = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(context.getCacheDir(), "update.apk"))) {
                byte[] buffer = new byte[8192];
                // The loop ends at end of stream, on release, or when read returns 0. shown starts
                // at -1, so the first chunk always posts.
                for (int n, shown = -1; !owner.released && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: 3 MB done of 12 MB gives 25. With no length, max gives 1 and total
                    // <= 0 makes the bar indeterminate, so the percent is not shown.
                    int percent = (int) (done * 100 / Math.max(total, 1));
                    // Posts only when the whole percent changes, so a sized download posts at most
                    // about 101 updates.
                    if (percent != shown) {
                        shown = percent;
                        manager.notify(1, builder.setProgress(100, percent, total <= 0).build());
                    }
                }
            }
            // A release during the copy leaves a partial file and counts as failed.
            result = owner.released ? UpdateHelper.FAILED : UpdateHelper.DOWNLOADED;
        } catch (IOException e) {
            // Connection and stream errors leave the result FAILED and put the error text under
            // the title.
            builder.setContentText(e.getMessage());
        }
        if (owner.released) {
            manager.cancel(1);
        } else {
            // The finished notification is no longer ongoing and its progress bar is removed.
            manager.notify(1, builder.setOngoing(false).setProgress(0, 0, false).setContentTitle(context.getString(
                    result == UpdateHelper.DOWNLOADED ? R.string.update_done : R.string.update_failed)).build());
        }
        final int outcome = result;
        // report runs on the UI thread, and it is called even after a release.
        owner.activity.runOnUiThread(() -> owner.report(outcome));
    }
}
