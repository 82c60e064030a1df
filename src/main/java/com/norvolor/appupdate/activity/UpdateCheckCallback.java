/*
 * Receives the version check's JSON result. On success, unless the helper is released, it reads
 * the installed versionCode and passes it, the JSON and both flags to onVersion. A missing
 * package, a failure or an error all report FAILED instead.
 */
package com.norvolor.appupdate.activity;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;

import org.json.JSONObject;

class UpdateCheckCallback extends ResultCallback<JSONObject> {
    final UpdateHelper owner;
    final boolean downloadAtOnce, tellIfNewest;

    UpdateCheckCallback(UpdateHelper helper, boolean downloadAtOnce, boolean tellIfNewest) {
        owner = helper;
        this.downloadAtOnce = downloadAtOnce;
        this.tellIfNewest = tellIfNewest;
    }

    @Override
    public void onSuccess(Context context, JSONObject version) {
        if (!owner.released) {
            try {
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                owner.onVersion(version, installed, downloadAtOnce, tellIfNewest);
            } catch (PackageManager.NameNotFoundException e) {
                owner.report(UpdateHelper.FAILED);
            }
        }
    }

    @Override
    public void onFailure(Context context, LoadError error) {
        // Failure and error report even after release, while success checks it first.
        owner.report(UpdateHelper.FAILED);
    }

    @Override
    public void onError(Context context, LoadError error) {
        owner.report(UpdateHelper.FAILED);
    }
}
