/*
 * Fills an ad row: bind creates an ad view with AdFactory.create and 5, adds it to the row's
 * container and gives it the item's one LostipCustomDetail.
 */
package cn.valberex.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import cn.valberex.ad.AdFactory;
import cn.valberex.model.Cartoon;
import cn.valberex.views.adview.BaseAdView;
import cn.valberex.weiniang.R;

import com.lostip.sdk.custom.LostipCustomDetail;

import java.util.ArrayList;
import java.util.List;

public class AdHolder extends BaseViewHolder<Cartoon> {
    private LinearLayout adContainer;

    @Override
    public void initViews(View view) {
        adContainer = (LinearLayout) view.findViewById(R.id.ad_container);
    }

    @Override
    public void bind(Cartoon item, View view, int position) {
        BaseAdView adView = AdFactory.create(adContainer.getContext(), 5);
        // Nothing is removed first; RankAdapter inflates a new container and a new AdHolder on
        // each createView.
        adContainer.addView(adView);
        List<LostipCustomDetail> details = new ArrayList<>();
        // setData takes a list, so the single detail is wrapped; a null adDetail is passed on as a
        // null element.
        details.add(item.adDetail);
        adView.setData(details);
    }
}
