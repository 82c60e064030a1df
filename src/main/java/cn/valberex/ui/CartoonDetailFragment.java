/*
 * Shows one cartoon's detail page: header info, a paged chapter grid with a scrolling row of range
 * tabs, comments, and collect and share actions. onCreateView reads the Cartoon passed in the
 * arguments, finds the views, then starts the detail and comment loads. CartoonDetailCallback and
 * CommentLoadCallback later fill the package-visible fields, and the detail callback calls
 * buildChapterTabs once chapterRanges is filled. Tab handling in selectChapterTab and
 * ChapterTabClickListener relies on child 0 of chapterRadioGroup being a title. The collect state
 * is read when the view is created and flipped by toggleCollect.
 */
package cn.valberex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valberex.adapter.CartoonCommentAdapter;
import cn.valberex.api.AdLoader;
import cn.valberex.model.Cartoon;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.util.ScreenUtil;
import cn.valberex.util.ShareUtil;
import cn.valberex.views.AutoChapterHeightViewPager;
import cn.valberex.views.CommentListView;
import cn.valberex.views.TagHorizontalScrollView;
import cn.valberex.weiniang.R;
import cn.falconnect.usercenter.controller.collect.CollectItem;
import cn.falconnect.usercenter.controller.collect.CollectionManager;
import cn.falconnect.usercenter.lib.common.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CartoonDetailFragment extends BaseFragment{
    /**
     * The Cartoon from the arguments. Only its id and name are used here, to request details and
     * to fill the title and the collection entry.
     */
    Cartoon cartoonInfo;
    /**
     * Null until CartoonDetailCallback stores the loaded detail; the chapter pager code reads
     * chapters from it.
     */
    Cartoon cartoonDetail;
    private ImageView backButton;
    private ImageView collectButton;
    TextView authorView;
    TextView typeView;
    TextView updateTimeView;
    TextView leagueView;
    TextView descView;
    ImageView thumbnailView;
    Button readButton;
    EditText commentInput;
    private TextView titleView;

    private CommentListView commentListView;
    TextView commentsCountView;
    CartoonCommentAdapter commentAdapter;

    //漫画章节
    private int screenWidth = 0; //屏幕宽度
    AutoChapterHeightViewPager chapterPager;
    private TagHorizontalScrollView chapterTagScrollView;
    LinearLayout chapterRadioGroup;                      //盛装 tab-titles
    LinearLayout moreColumnsLayout;
    private ImageView shadowLeft;
    private ImageView shadowRight;
    RelativeLayout chapterColumnLayout;

    /**
     * One label per page of pageSize chapters. CartoonDetailCallback rebuilds it on each load and
     * buildChapterTabs reads it.
     */
    List<String> chapterRanges = new ArrayList<>(); //返回的章节区间例 ：1~40
    /**
     * Chapters per pager page; 40 fills eight rows of five in the chapter grid.
     */
    int pageSize = 40;//一页最多

    /**
     * Tracks whether CollectionManager holds this cartoon. It is set in onViewCreated and changed
     * only when an add or remove reports success.
     */
    private boolean collected = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_cartoon_detail, null);

        //通过arguments获取漫画信息
        cartoonInfo = (Cartoon) getArguments().getSerializable("cartoon_detail_action");
        // Without a cartoon, no views are wired and a null view is returned. Android then skips
        // onViewCreated, which would otherwise read cartoonInfo.
        if (cartoonInfo == null) {
            contentView = null;
        } else {
            // Views must be found before the loads start, since the callbacks write into these
            // fields.
            initViews(contentView);
            loadCartoonDetail(contentView.getContext());
            initComments(contentView);
        }
        return contentView;
    }

    /**
     * 初始化view
     *
     * @param contentView
     */
    private void initViews(View contentView) {
        backButton = (ImageView) contentView.findViewById(R.id.back);
        collectButton = (ImageView) contentView.findViewById(R.id.iv_collect);
        titleView = (TextView) contentView.findViewById(R.id.tv_carton_title);
        authorView = (TextView) contentView.findViewById(R.id.tv_cartoon_author);
        typeView = (TextView) contentView.findViewById(R.id.tv_cartoon_type);
        updateTimeView = (TextView) contentView.findViewById(R.id.tv_cartoon_update_time);
        leagueView = (TextView) contentView.findViewById(R.id.tv_cartoon_league);
        descView = (TextView) contentView.findViewById(R.id.tv_cartoon_desc);
        thumbnailView = (ImageView) contentView.findViewById(R.id.img_cartoon_thumbnail);
        readButton = (Button) contentView.findViewById(R.id.btn_cartoon_read);
        commentInput = (EditText) contentView.findViewById(R.id.et_comment);

        chapterPager = (AutoChapterHeightViewPager) contentView.findViewById(R.id.vp_chapter);
        chapterTagScrollView= (TagHorizontalScrollView) contentView
                .findViewById(R.id.mChapterTagHorizontalScrollView);
        chapterRadioGroup= (LinearLayout) contentView.findViewById(R.id.mChapterRadioGroup_content);
        moreColumnsLayout= (LinearLayout) contentView.findViewById(R.id.mChapterll_more_columns);
        chapterColumnLayout = (RelativeLayout) contentView.findViewById((R.id.mChapter_column));
        shadowLeft= (ImageView) contentView.findViewById(R.id.mChaptershade_left);
        shadowRight= (ImageView) contentView.findViewById(R.id.mChaptershade_right);

        // The title comes from the passed-in cartoon, so it shows before the detail load finishes.
        titleView.setText(cartoonInfo.name);

        //返回点击事件
        backButton.setOnClickListener(new BackClickListener(this));
        //更多评论点击事件
        contentView.findViewById(R.id.tv_comments_more).setOnClickListener(new CommentsMoreClickListener(this));
        //分享点击事件

        contentView.findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));
        //收藏
        collectButton.setOnClickListener(new CollectClickListener(this));
        //评论发送点击事件
        contentView.findViewById(R.id.btn_comment).setOnClickListener(new CommentSendClickListener(this));
    }


    /**
     * 滚动章节tab并更新选中的 tab-title 颜色
     *
     * @param position
     */
    void selectChapterTab(int position) {
        int count = chapterRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            // The tab for page position is child position + 1, because child 0 is the title. The
            // scroll centers it: a tab at left 500 with width 120 on a 1080-wide screen gives 500
            // + 60 - 540 = 20.
            View tv = chapterRadioGroup.getChildAt(position + 1);
            int width = tv.getMeasuredWidth();
            // 当某个 tab-title 被选中时 ，使其居中，即滚动条中心始终与某个 tab-title 对应
            int scrollX = tv.getLeft() + width / 2 - screenWidth / 2;

            // 平滑界面滑动
            chapterTagScrollView.smoothScrollTo(scrollX, 0);
        }

        // Recolors every tab: the chosen one gets font_main and is marked selected, the rest get
        // font_desc and are unselected.
        for (int i = 1; i < count ; i++) {                                                          //从下标为1开始 排除“漫画章节”
            TextView localTextView = (TextView) chapterRadioGroup.getChildAt(i);                    //这里使用强制转型获得某个textView
            if (i ==position+1) {                          // 选择被选中的 tab-title
                localTextView.setTextColor(localTextView.getContext().getResources().getColor(R.color.font_main));
                localTextView.setSelected(true);
            } else {                                                                // 其他 tab-title
                localTextView.setTextColor(localTextView.getContext().getResources().getColor(R.color.font_desc));
                localTextView.setSelected(false);
            }
        }
    }

    /**
     * 初始化评论
     *
     * @param contentView
     */
    private void initComments(View contentView) {
        commentListView = (CommentListView) contentView.findViewById(R.id.lv_comment);
        commentsCountView = (TextView) contentView.findViewById(R.id.tv_comments);
        commentAdapter = new CartoonCommentAdapter();
        commentListView.setAdapter(commentAdapter);

        // Comments load by the id from the arguments, independently of the detail load.
        loadComments(contentView.getContext(), cartoonInfo.id);
    }

    /**
     * 获取评论
     */
    private void loadComments(Context context, int cartoon_id) {
        // Passes the fixed arguments 0 and 10; CommentLoadCallback fills commentsCountView and
        // commentAdapter from the reply.
        AdLoader.loadComments(context, cartoon_id, 0, 10, new CommentLoadCallback(this));
    }

    /**
     * 创建漫画章节tab
     *
     * @param context 上下文
     */
    void buildChapterTabs(Context context) {
        // selectChapterTab centers tabs with this width, so it must be set before any tab is
        // selected.
        screenWidth = ScreenUtil.getScreenSize(context)[0];// 获取屏幕宽度
        // Clears old tabs so a second load replaces them instead of appending to them.
        chapterRadioGroup.removeAllViews();
        // Hands the scroll view the screen width, the tab container, both shadow images and the
        // column layouts it works with.
        chapterTagScrollView.setParam(getActivity(), screenWidth, chapterRadioGroup, shadowLeft, shadowRight,moreColumnsLayout, chapterColumnLayout);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutParams.gravity = Gravity.CENTER;

        TextView title = new TextView(context);
        title.setPadding(30, 10, 30, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setTextColor(context.getResources().getColor(R.color.font_main));
        title.setText("漫画章节  ");
        // Child 0 is always this title. ChapterTabClickListener and selectChapterTab start at index
        // 1 because of it.
        chapterRadioGroup.addView(title, 0);

        for (int i = 0; i < chapterRanges.size(); i++) {
            TextView localTextView = new TextView(context);
            // The tag is the tab's child index, i + 1.
            localTextView.setTag(i + 1);
            // The first page's tab starts highlighted, matching the pager's initial page 0.
            if (i == 0) {
                localTextView.setTextColor(context.getResources().getColor(R.color.font_main));
            } else {
                localTextView.setTextColor(context.getResources().getColor(R.color.font_desc));
            }
            localTextView.setPadding(30, 10, 30, 10);
            localTextView.setGravity(Gravity.CENTER);
            localTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            localTextView.setText(chapterRanges.get(i).toString());
            // Each tab gets its own listener, which finds the clicked view among the row's
            // children to work out its page.
            localTextView.setOnClickListener(new ChapterTabClickListener(this,context));
            chapterRadioGroup.addView(localTextView, i + 1, mLayoutParams);
        }
    }

    /**
     * 加载漫画详情数据
     *
     * @param context 上下文
     */
    private void loadCartoonDetail(Context context) {
        // Shows the loading view in loading_container; CartoonDetailCallback hides it on success
        // or writes the error message into it.
        showLoading(R.id.loading_container);
        AdLoader.loadCartoonDetail(context, cartoonInfo.id,
                new CartoonDetailCallback(this));
    }


    @Override
    public void onReload(Context context) {
        // A reload repeats only the detail request; comments are not fetched again.
        loadCartoonDetail(context);
    }

    public void toggleCollect(){
        // The icon and flag change only when CollectionManager reports success, so a failed add or
        // remove leaves both as they were.
        if (collected) {
            if (CollectionManager.remove(cartoonInfo.id)) {
                collectButton.setImageResource(R.drawable.icon_collect_normal);
                collected = false;
            }
        } else {
            CollectItem collection = new CollectItem();
            collection.id = cartoonInfo.id;
            collection.name = cartoonInfo.name;
            // Before details arrive, the description falls back to the fixed text "暂无简介".
            if (cartoonDetail != null)
                collection.desc = cartoonDetail.desc;
            else {
                collection.desc = "暂无简介";
            }
            if (CollectionManager.add(collection)) {
                collectButton.setImageResource(R.drawable.icon_collect_select);
                collected = true;
            }
        }
    }

    public void share(Context context) {
        String text = ShareUtil.getShareText(context);
        // The share string resource is formatted with the app name and put before ShareUtil's
        // text. The result goes out as plain text through the system chooser titled "分享到".
        String title = String.format(context.getResources().getString(R.string.share), context.getResources().getString(R.string.app_name));
        LogUtil.log(title + text);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, title + text);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享到"));
    }




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化收藏状态
        CollectItem collection = CollectionManager.find(cartoonInfo.id);
        if (collection == null) {
            collectButton.setImageResource(R.drawable.icon_collect_normal);
            collected = false;
        } else {
            collectButton.setImageResource(R.drawable.icon_collect_select);
            collected = true;
        }
    }
}
