/*
 * Fetches the "update" answer through AdLoader and acts on it. onVersion is reached through
 * UpdateCheckCallback. It compares the answer's versionCode with the installed one and then does
 * one of three things: reports NO_UPDATE, starts a DownloadTask on a new thread, or shows a dialog
 * whose positive button starts the download. Results reach the optional UpdateListener through
 * report, which stays silent once release has run. Call release when the activity goes away, so
 * the dialog is dismissed and later results are dropped.
 */
package com.norvolor.appupdate.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import cn.valberex.api.AdLoader;
import cn.valberex.weiniang.R;

import org.json.JSONObject;

// Asks the update server (server_url + "update": versionCode, versionName, notes, url) and offers a newer version.
public class UpdateHelper {
    public interface UpdateListener {
        void onUpdateResult(int result);
    }

    /**
     * Result codes handed to UpdateListener; onVersion itself only ever reports NO_UPDATE and
     * OFFERED.
     */
    public static final int NO_UPDATE = 0, OFFERED = 1, DOWNLOADED = 2, FAILED = 3;

    final Activity activity;
    final int notificationIcon;
    /**
     * Volatile so that the write in release on one thread is seen by the read in report on any
     * other thread.
     */
    volatile boolean released;
    private UpdateListener listener;
    private AlertDialog dialog;

    public UpdateHelper(Activity activity, int notificationIcon) {
        this.activity = activity;
        this.notificationIcon = notificationIcon;
    }

    public void setUpdateCallback(UpdateListener listener) {
        this.listener = listener;
    }

    public void check() {
        check(false, false);
    }

    /** downloadAtOnce: without the dialog; tellIfNewest: a toast when there is nothing newer. */
    public void check(boolean downloadAtOnce, boolean tellIfNewest) {
        AdLoader.request(activity, "update", null, data -> (JSONObject) data,
                new UpdateCheckCallback(this, downloadAtOnce, tellIfNewest));
    }

    void onVersion(JSONObject version, int installed, boolean downloadAtOnce, boolean tellIfNewest) {
        String url = version.optString("url");
        // An equal code counts as no update. optInt yields 0 when versionCode is absent, so such
        // an answer never offers anything.
        if (version.optInt("versionCode") <= installed) {
            if (tellIfNewest) {
                Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
            }
            report(NO_UPDATE);
        } else if (downloadAtOnce) {
            new Thread(new DownloadTask(this, url)).start();
        } else {
            // Kept in a field so release can dismiss it; the negative button has no listener and
            // only closes the dialog.
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.update_title, version.optString("versionName")))
                    .setMessage(version.optString("notes"))
                    .setPositiveButton(R.string.update_ok, new DownloadClickListener(this, url))
                    .setNegativeButton(R.string.update_cancel, null)
                    .show();
            report(OFFERED);
        }
    }

    void report(int result) {
        // Checked on every call, so a result that arrives after release never reaches the
        // listener.
        if (listener != null && !released) {
            listener.onUpdateResult(result);
        }
    }

    public void release() {
        released = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
