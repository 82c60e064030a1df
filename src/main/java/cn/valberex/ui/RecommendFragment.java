/*
 * A recommendation tab with two grids of recommended items plus banner and lower ad slots.
 * initViews wires each grid to its own RecommendAdapter and click listener, then starts three
 * requests: banner ad 2001, lower ad 2003 and the recommend page. Their callbacks fill the
 * containers and adapters. onReload always fetches recommendations again, but fetches ads only for
 * containers that are still empty.
 */
package cn.valberex.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.valberex.adapter.RecommendAdapter;
import cn.valberex.api.AdLoader;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.weiniang.R;

import org.aurora.library.views.list.scrollable.ScrollableGridView;

public class RecommendFragment extends BaseFragment{
    /**
     * onReload reads the child count of the banner and lower containers, and requests an ad again
     * only for a container that is still empty.
     */
    RelativeLayout bannerContainer;
    RelativeLayout upAdContainer;
    RelativeLayout downAdContainer;

    RecommendAdapter gridUpAdapter;
    RecommendAdapter gridDownAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_recommend, null);
        initViews(contentView);
        return contentView;
    }



    /**
     * 初始化view
     *
     * @param contentView
     */
    private void initViews(View contentView) {
        bannerContainer = (RelativeLayout) contentView.findViewById(R.id.fragment_recommend_ad_banner_container);
        upAdContainer = (RelativeLayout) contentView.findViewById(R.id.fragment_recommend_ad_up_container);//靠近顶部的热门recommend
        downAdContainer = (RelativeLayout) contentView.findViewById(R.id.fragment_recommend_ad_down_container);

        ScrollableGridView upGrid = (ScrollableGridView) contentView.findViewById(R.id.fragment_recommend_grid_up);
        gridUpAdapter = new RecommendAdapter();
        upGrid.setAdapter(gridUpAdapter);
        upGrid.setOnItemClickListener(new UpGridItemClickListener(this));

        ScrollableGridView downGrid = (ScrollableGridView) contentView.findViewById(R.id.fragment_recommend_grid_down);
        gridDownAdapter = new RecommendAdapter();
        downGrid.setAdapter(gridDownAdapter);
        downGrid.setOnItemClickListener(new DownGridItemClickListener(this));

        //显示广告
        loadBanner(contentView.getContext());
        loadDownAds(contentView.getContext());
        loadRecommend(contentView.getContext());
    }

    /**
     * 加载页面推荐内容
     */
    private void loadRecommend(Context context) {
        // The loading view sits in loading_container_recommend, and only the recommend request
        // shows it.
        this.showLoading(R.id.loading_container_recommend);
        // The arguments 0 and 12 are passed unchanged; RecommendCallback handles the reply.
        AdLoader.loadRecommendPage(context, 0, 12, new RecommendCallback(this));
    }

    /**
     * 加载banner广告
     */
    private void loadBanner(Context context) {

        AdLoader.loadAd(context, 2001, new BannerLoadCallback(this));
    }


    /**
     * 加载下面广告位广告
     */
    private void loadDownAds(Context context) {
        AdLoader.loadAd(context, 2003, new DownAdsCallback(this));
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        loadRecommend(context);
        // An ad already placed is kept rather than requested again, for example a banner that
        // loaded while the recommend request failed.
        if (bannerContainer.getChildCount() == 0) {
            loadBanner(context);
        }
        if (downAdContainer.getChildCount() == 0) {
            loadDownAds(context);
        }
    }

}
