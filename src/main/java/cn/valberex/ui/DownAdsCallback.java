package cn.valberex.ui;

import android.content.Context;
import android.util.Log;

import cn.valberex.ad.AdFactory;
import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.views.adview.BaseAdView;

import com.lostip.sdk.custom.LostipCustomDetail;

import java.util.List;

//下方广告位
class DownAdsCallback extends ResultCallback<List<LostipCustomDetail>> {
    final RecommendFragment owner;

    DownAdsCallback(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Context context, List<LostipCustomDetail> data) {
        BaseAdView adView = AdFactory.create(context, 2);
        owner.downAdContainer.addView(adView);
        adView.setData(data);
    }

    @Override
    public void onFailure(Context context, LoadError error) {
        Log.w("DownAdsCallback", error.message);
    }

    @Override
    public void onError(Context context, LoadError error) {
        Log.w("DownAdsCallback", error.message);
    }
}
