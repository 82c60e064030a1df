/*
 * Banner callback aimed at the lower ad container, with ad type 2.
 */
package cn.valberex.ui;

//下方广告位
class DownAdsCallback extends BannerLoadCallback {
    DownAdsCallback(RecommendFragment fragment) {
        super(fragment, fragment.downAdContainer, 2);
    }
}
