/*
 * Detail screen for one ShowBean: its text and pictures at the top, a pull-to-refresh comment list
 * below, and an input with a submit button. onCreate takes the bean from the arguments, then
 * createContentView wires the views and starts the first comment load. Loading, refresh, typing,
 * submitting and picture taps are handled by separate listener and callback classes that each get
 * this fragment. Those classes share its package-private fields such as commentAdapter,
 * commentInput and progressDialog.
 */
package cn.valberex.ui.around;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.valberex.adapter.CommentAdapter;
import cn.valberex.api.AdLoader;
import cn.valberex.ui.base.BaseTitleFragment;
import cn.valberex.views.pulltorefresh.Mode;
import cn.valberex.views.pulltorefresh.PullToRefreshListView;
import cn.valberex.weiniang.R;

import org.aurora.library.views.waterfall.PLA.lib.internal.PlaOnItemClickListener;
import org.aurora.library.views.waterfall.PLA.view.PlaWaterfallListView;

public class CommentFragment extends BaseTitleFragment {

	ShowBean showBean;
	EditText commentInput;
	Button submitButton;
	Dialog progressDialog;
	CommentAdapter commentAdapter;
	PullToRefreshListView commentList;
	
	private PlaOnItemClickListener scrollListener = new DetailPicItemClickListener(this);

	private TextWatcher textWatcher = new CommentTextWatcher(this);

	private View.OnClickListener submitListener = new SubmitClickListener(this);

	/**
	 * Offset paging, 12 comments per request: a refresh asks from 0 and a load-more from the
	 * number already shown. For example, with 24 comments loaded, loading more requests from
	 * offset 24. The refresh flag is passed on to CommentLoadCallback. The loading view is shown
	 * only while the list is empty.
	 */
	void loadComments(Context context, int showId, boolean refresh) {
		if (commentAdapter.getCount() == 0) {
			showLoadingView(R.id.around_contain_comment_layout);
		}
		// a refresh starts from the first comment, otherwise continue after the loaded ones
		AdLoader.loadComments(context, showId, refresh ? 0 : this.commentAdapter.getCount(),
				12, new CommentLoadCallback(this, refresh));
	}

	private void initViews(View layoutView) {
		initHeader(layoutView);
		this.commentInput = ((EditText) layoutView.findViewById(R.id.et_comment));
		this.commentInput.addTextChangedListener(this.textWatcher);
		this.submitButton = ((Button) layoutView.findViewById(R.id.btn_comment));
		// Starts disabled while the input is still empty.
		this.submitButton.setEnabled(false);
		this.submitButton.setOnClickListener(this.submitListener);
		this.commentList = ((PullToRefreshListView) layoutView
				.findViewById(R.id.around_contain_comment_list));
		// Must exist before loadComments below, which reads its count to choose the offset and
		// whether to show the loading view.
		this.commentAdapter = new CommentAdapter();
		
		this.commentList.setMode(Mode.BOTH);
		this.commentList.setAdapter(this.commentAdapter);
		this.commentList.setOnRefreshListener(new CommentRefreshListener(this));
		loadComments(commentList.getContext(), this.showBean.id.intValue(), true);
	}

	private void initHeader(View layoutView) {
		TextView textView = (TextView) layoutView.findViewById(R.id.around_contain_content);
		textView.setText(this.showBean.content);
		// An empty description is GONE and takes no space.
		textView.setVisibility(TextUtils.isEmpty(this.showBean.content) ? View.GONE : View.VISIBLE);
		
		PlaWaterfallListView listView = ((PlaWaterfallListView) layoutView.findViewById(R.id.around_contain_around_list));
		listView.setOnItemClickListener(scrollListener);
		// Pulling is switched off on the picture list; only the comment list refreshes.
		listView.setPullEnable(false);
		listView.setAdapter(new DetailPicAdapter(this.showBean.urls));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null)
			this.showBean = ((ShowBean) arguments.getSerializable("bundle_show_bean"));
	}

	@Override
	public void onReload(Context context) {
		// A reload always restarts from the first comment.
		loadComments(context, this.showBean.id.intValue(), true);
	}

	@Override
	protected String getTitle() {
		return getString(R.string.around_title);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layoutView = inflater.inflate(R.layout.fragment_main_topic_detail, null);
		initViews(layoutView);
		return layoutView;
	}

}
