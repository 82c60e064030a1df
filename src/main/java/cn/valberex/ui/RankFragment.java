/*
 * Shows two cartoon rankings, by popularity and by comment count, in one pull-to-refresh list that
 * swaps between two adapters. onCreateView finds the views, creates both adapters, attaches the
 * popular one and loads its first page, then wires tab clicks, pull-to-refresh and item clicks.
 * rankType records which ranking was requested last. reloadCurrent and refreshCurrent use it to
 * pick the matching adapter and RankApi call. Each request asks for 8 items starting at that
 * adapter's current count, so repeated loads append further pages.
 */
package cn.valberex.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valberex.adapter.BaseListAdapter;
import cn.valberex.adapter.RankAdapter;
import cn.valberex.api.RankApi;
import cn.valberex.constant.RankType;
import cn.valberex.model.Cartoon;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.views.pulltorefresh.Mode;
import cn.valberex.views.pulltorefresh.PullToRefreshListView;
import cn.valberex.weiniang.R;

public class RankFragment extends BaseFragment implements View.OnClickListener {

    PullToRefreshListView rankListView;
    BaseListAdapter<Cartoon> popularAdapter;
    BaseListAdapter<Cartoon> commentAdapter;
    private TextView popularTab;
    private TextView commentTab;

    /**
     * Holds the value of the RankType requested last. loadPopular and loadComment set it before
     * sending their request.
     */
    private int rankType;

    private void setListeners() {
        popularTab.setOnClickListener(this);
        commentTab.setOnClickListener(this);

        rankListView.setOnRefreshListener(new RankRefreshListener(this));
        rankListView.setOnItemClickListener(new RankItemClickListener(this));
    }

    private void initAdapters(Context context) {
        popularAdapter = new RankAdapter();
        commentAdapter = new RankAdapter();
        rankListView.setAdapter(popularAdapter);
        rankListView.setMode(Mode.BOTH);
        loadPopular(context);
    }

    private void initViews(View rootView) {
        popularTab = (TextView) rootView.findViewById(R.id.tv_rank_popular);
        // The popular ranking is selected at start, matching the adapter that initAdapters
        // attaches and loads.
        popularTab.setSelected(true);
        commentTab = (TextView) rootView.findViewById(R.id.tv_rank_comment);
        rankListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_rank_cartoon);
    }

    private void loadPopular(Context context) {
        rankType = RankType.RANK_POPULAR.value;
        // The full loading page appears only when this adapter is empty. Appending a page leaves
        // the existing rows in view.
        if (popularAdapter.getCount() == 0) {
            showLoading(R.id.rank_loading_container);
        }
        // The offset is the count already held: with 16 popular items loaded, the next request
        // covers items 16 to 23.
        RankApi.getPopularRank(context, popularAdapter.getCount(), 8, new PopularLoadCallback(this));
    }

    private void loadComment(Context context) {
        rankType = RankType.RANK_COMMENT.value;
        if (commentAdapter.getCount() == 0) {
            showLoading(R.id.rank_loading_container);
        }
        RankApi.getCommentRank(context, commentAdapter.getCount(), 8, new CommentRankLoadCallback(this));
    }

    void reloadCurrent(Context context) {
        if (rankType == RankType.RANK_POPULAR.value) {
            loadPopular(context);
        } else {
            loadComment(context);
        }
    }

    /**
     * Clearing first drops the count to 0, so the following load restarts at offset 0 and shows
     * the loading page.
     */
    void refreshCurrent(Context context) {
        if (rankType == RankType.RANK_POPULAR.value) {
            popularAdapter.clearData();
            loadPopular(context);
        } else {
            commentAdapter.clearData();
            loadComment(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rank, null);
        initViews(root);
        initAdapters(root.getContext());
        setListeners();
        return root;
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        reloadCurrent(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_rank_popular) {
            popularTab.setSelected(true);
            commentTab.setSelected(false);
            // A tab click clears its adapter before attaching it, so every switch fetches that
            // ranking again from offset 0 rather than reusing earlier rows.
            popularAdapter.clearData();
            rankListView.setAdapter(popularAdapter);
            loadPopular(v.getContext());
        } else if (v.getId() == R.id.tv_rank_comment) {
            popularTab.setSelected(false);
            commentTab.setSelected(true);
            commentAdapter.clearData();
            rankListView.setAdapter(commentAdapter);
            loadComment(v.getContext());
        }
    }
}
