/*
 * A chapter reader: a ReadPager shows the pages of one cartoon section, with a title bar toggled
 * by center taps. onViewCreated finds the views, reads the cartoon and section ids from the
 * arguments, attaches the ReadPagerAdapter and listeners, then loads the first section.
 * ReadPageCallback later loads the next or previous section when the reader pages past either end.
 */
package cn.valberex.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valberex.adapter.ReadPagerAdapter;
import cn.valberex.loader.PageLoader;
import cn.valberex.model.Page;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.views.read.ReadPager;
import cn.valberex.weiniang.R;

import java.util.ArrayList;
import java.util.List;

public class ReadFragment extends BaseFragment{
    TextView titleView;

    private RelativeLayout titleBarLayout;
    ReadPager readPager;

    /**
     * Read from "read_section_id"; it stays 0 when no arguments are passed, as does cartoonId.
     */
    private int sectionId; //章节id
    private int cartoonId;
    private List<Page> pages;

    /**
     * Shared with ReadPageCallback, which reads each page's section id from it; emptied in
     * onDestroyView.
     */
    ReadPagerAdapter chapterAdapter;
    /**
     * Starts true, as the bar starts hidden. toggleTitleBar shows the bar when this is true, then
     * flips it.
     */
    private boolean barHidden = true;//是否隐藏

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_read, null);
        pages = new ArrayList<>();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        // Must run before loadSection below, which uses sectionId and cartoonId.
        readArguments();
        // The adapter is set before the listeners, since ReadPageCallback reads chapterAdapter
        // when pages turn.
        initPagerAdapter();
        initListeners(view);

        loadSection(view.getContext(), sectionId, true);
    }

    /**
     * 找到view
     *
     * @param contentView 内容视图
     */
    private void initViews(View contentView) {
        titleBarLayout = (RelativeLayout) contentView.findViewById(R.id.title_bar_layout);
        // Starts invisible, matching barHidden's initial true.
        titleBarLayout.setVisibility(View.INVISIBLE);//隐藏标题栏
        titleView = (TextView) contentView.findViewById(R.id.tv_carton_name);
        readPager = (ReadPager) contentView.findViewById(R.id.vp_read);
    }

    /**
     * 得到mangaid，cmid
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            cartoonId = arguments.getInt("read_cartoon_id");
            sectionId = arguments.getInt("read_section_id");
        }
    }

    /**
     * 创建viewpager
     */
    private void initPagerAdapter() {
        chapterAdapter = new ReadPagerAdapter();
        readPager.setAdapter(chapterAdapter);
    }


    /**
     * 事件监听
     *
     * @param contentView contentview
     */
    private void initListeners(View contentView) {
        readPager.setOnPageClickListener(new ReadPageCallback(this,contentView));
        readPager.addOnPageChangeListener(new ReadTitleListener(this));
        contentView.findViewById(R.id.back).setOnClickListener(new ReadBackClickListener(this));
    }



    /**
     * 显示或者隐藏标题栏
     */
    final void toggleTitleBar() {
        if (barHidden) {
            titleBarLayout.setVisibility(View.VISIBLE);

        } else {
            titleBarLayout.setVisibility(View.INVISIBLE);
        }
        barHidden = !barHidden;
    }

    /**
     * @param context
     * @param sectionId
     * @param forward   true 正向加载，下一章  false 逆向加载
     */
    void loadSection(Context context, int sectionId, final boolean forward) {
        // A progress view is shown for every load, and forward is passed on unchanged to
        // SectionLoadCallback.
        showDefaultProgress();
        PageLoader.loadPages(context, this.cartoonId, sectionId, new SectionLoadCallback(this,forward));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loaded pages are dropped when the reader's view goes; a pause keeps them.
        chapterAdapter.clearPages();
    }
}
