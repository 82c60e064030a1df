/*
 * Shows one section's comments in a pull-to-refresh list and pages them in through AdLoader.
 * onCreateView inflates the layout, and initViews attaches the adapter, reads the section id from
 * the arguments and requests the first page. onReload requests that first page again. Every
 * request goes through loadComments, which takes its offset from the adapter's row count and
 * passes the refresh flag to a CommentPageLoadCallback.
 */
package cn.valberex.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.valberex.adapter.CartoonCommentAdapter;
import cn.valberex.api.AdLoader;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.views.pulltorefresh.Mode;
import cn.valberex.views.pulltorefresh.PullToRefreshListView;
import cn.valberex.weiniang.R;

public class CommentFragment extends BaseFragment {
    PullToRefreshListView listView;
    CartoonCommentAdapter adapter;
    int sectionId;
    EditText commentInput;

    void loadComments(Context context, int sectionId, boolean isRefresh) {
        // The full loading page appears only while the list is empty, so later pages load beneath
        // the rows already shown.
        if (adapter.getCount() == 0) {
            showLoading(R.id.loading_page_container);
        }
        // A refresh starts again at offset 0. Otherwise the offset is the number of rows already
        // held: with 24 rows loaded, the next request asks for rows 24 to 35.
        int offset = isRefresh ? 0 : adapter.getCount();
        int limit = 12;
        AdLoader.loadComments(context, sectionId, offset, limit, new CommentPageLoadCallback(this, isRefresh));
    }

    private void initViews(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_comment_list_view);
        adapter = new CartoonCommentAdapter();
        listView.setMode(Mode.BOTH);
        listView.setAdapter(adapter);
        Bundle bundle = getArguments();
        // Without arguments the method returns before any load and before the input box, refresh
        // listener and submit button are wired. sectionId then stays 0.
        if (bundle == null) {
            return;
        }
        sectionId = bundle.getInt("read_section_id");
        loadComments(rootView.getContext(), sectionId, true);
        commentInput = (EditText) rootView.findViewById(R.id.et_comment);
        listView.setOnRefreshListener(new CommentRefreshListener(this));
        rootView.findViewById(R.id.btn_comment).setOnClickListener(new CommentSubmitListener(this));
    }

    @Override
    public void onReload(Context context) {
        loadComments(context, sectionId, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment, null);
        initViews(rootView);
        return rootView;
    }
}
