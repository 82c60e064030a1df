/*
 * Dialog button handler that starts a DownloadTask for the given APK URL on a new thread, keeping
 * the download off the UI thread.
 */
package com.norvolor.appupdate.activity;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateHelper owner;
    final String url;

    DownloadClickListener(UpdateHelper helper, String apkUrl) {
        owner = helper;
        url = apkUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new DownloadTask(owner, url)).start();
    }
}
