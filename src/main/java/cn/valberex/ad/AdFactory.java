/*
 * Builds the ad view for a slot type, passing 100 for type 1 and 72 otherwise, so the lower slot's
 * type 2 gets 72.
 */
package cn.valberex.ad;

import android.content.Context;

import cn.valberex.views.adview.BaseAdView;

/**
 * Makes the view for an ad slot. Type 1 is the banner (taller pictures); every other type is a
 * row-sized ad.
 */
public class AdFactory {
    public static BaseAdView create(Context context, int type) {
        return new BaseAdView(context, type == 1 ? 100 : 72);
    }
}
