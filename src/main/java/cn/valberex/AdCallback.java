/*
 * Receives the result of the splash ad request. When at least one ad comes back, it loads that
 * ad's picture into the owning activity's splash view. Failures and errors are only logged, so the
 * default splash stays.
 */
package cn.valberex;

import android.content.Context;
import android.util.Log;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;

import com.lostip.sdk.custom.LostipCustomDetail;

import java.util.List;

// The splash ad slot: its picture takes the place of the default splash image.
class AdCallback extends ResultCallback<List<LostipCustomDetail>> {
    final MainActivity owner;

    AdCallback(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(Context context, List<LostipCustomDetail> ads) {
        // An empty list leaves the default splash image untouched. When the list is not empty,
        // only the first ad is used.
        if (!ads.isEmpty()) {
            ImageLoader.displayImage(owner.splashView, ads.get(0).image, R.drawable.splash);
        }
    }

    @Override
    public void onFailure(Context context, LoadError error) {
        Log.w("AdCallback", error.message);
    }

    @Override
    public void onError(Context context, LoadError error) {
        Log.w("AdCallback", error.message);
    }
}
