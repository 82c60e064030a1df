/*
 * Adds an ad view to a container once ad data arrives. The one-argument form targets the recommend
 * page's banner with type 1, while subclasses pass another container and type. Failures are only
 * logged.
 */
package cn.valberex.ui;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import cn.valberex.ad.AdFactory;
import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.views.adview.BaseAdView;

import com.lostip.sdk.custom.LostipCustomDetail;

import java.util.List;

//banner广告
class BannerLoadCallback extends ResultCallback<List<LostipCustomDetail>> {
    final ViewGroup container;
    final int type;

    BannerLoadCallback(RecommendFragment fragment) {
        // bannerContainer is read at construction, so the fragment must have set it before the
        // request starts.
        this(fragment, fragment.bannerContainer, 1);
    }

    BannerLoadCallback(RecommendFragment fragment, ViewGroup adContainer, int adType) {
        container = adContainer;
        type = adType;
    }

    @Override
    public void onSuccess(Context context, List<LostipCustomDetail> data) {
        // The view is made, added and then filled once per successful answer.
        BaseAdView adView = AdFactory.create(context, type);
        container.addView(adView);
        adView.setData(data);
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
