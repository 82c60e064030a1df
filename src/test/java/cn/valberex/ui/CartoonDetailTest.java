/*
 * Opens CartoonDetailFragment on top of MainFragment with a hand-built Cartoon. It then checks the
 * header, chapter ranges, reader links, comments, collecting and sharing. open, top, view, text
 * and grid are shared with CommentPageTest; server answers are awaited with waitUntil, and layout
 * advances looper time for pending layout.
 */
package cn.valberex.ui;

import static cn.valberex.TestSupport.*;
import static org.junit.Assert.*;
import static cn.valberex.ui.RecommendFragmentTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import cn.falconnect.usercenter.controller.collect.CollectionManager;
import cn.valberex.MainActivity;
import cn.valberex.model.*;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.util.*;
import cn.valberex.weiniang.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonDetailTest {
    /**
     * Only id and name are set, so everything else shown comes from the detail load; with loaded
     * false the caller gets the fragment before any answer arrives.
     */
    static CartoonDetailFragment open(MainActivity a, int id, boolean loaded) {
        Cartoon cartoon = new Cartoon();
        cartoon.id = id;
        cartoon.name = "漫画" + id;
        Bundle bundle = new Bundle();
        bundle.putSerializable("cartoon_detail_action", cartoon);
        CartoonDetailFragment d = new CartoonDetailFragment();
        ((BaseFragment) a.getSupportFragmentManager().findFragmentByTag("MainFragment")).addFragment(d, bundle);
        // Waits until the detail is stored and the comment count text has been filled in.
        if (loaded) waitUntil(() -> d.cartoonDetail != null && d.commentsCountView.length() > 0);
        layout();
        return d;
    }

    static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static <T extends Fragment> T top(MainActivity a, Class<T> type) {
        T found = null;
        // Keeps the last match in getFragments order, so with several fragments of one type the
        // later one in that list wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found = type.cast(f);
        return found;
    }

    static <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static String text(Fragment f, int id) {
        return texts(view(f, id)).trim();
    }

    static GridView grid(CartoonDetailFragment d, int page) {
        // Each chapter page is a grid whose first section id is page * 40 + 1, so page 1 starts at
        // 41. The loop has no end test, so the page must be among the pager's children.
        for (int i = 0; ; i++) {
            GridView g = (GridView) d.chapterPager.getChildAt(i);
            if (((ChapterAdapter) g.getAdapter()).getChapter(0).sectionId == page * 40 + 1) return g;
        }
    }

    private static int rows(CartoonDetailFragment d) {
        // Width is fixed at 320 px and height is left unconstrained. The measured height divided
        // by the row height gives the row count: 40 chapters give 8 rows and 35 give 7, matching
        // five chapters a row.
        d.chapterPager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        return d.chapterPager.getMeasuredHeight() / d.getResources().getDimensionPixelSize(R.dimen.chapter_row_height);
    }

    private static int icon(Fragment f) {
        // The resource the collect icon's drawable was created from, which tells the normal icon
        // from the selected one.
        return shadowOf(((ImageView) view(f, R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void headerAndChapters() {
        MainActivity a = launch();
        CartoonDetailFragment d = open(a, 1, true);
        assertTrue(texts(d.getView()).startsWith("漫画1\n作者: 云上白\n分类: 冒险\n更新时间: 2024-05-28\n人气: 876120\n开始阅读\n简介: 少年驾驶"));
        // An intrinsic width of 120 means the thumbnail image has loaded.
        waitUntil(() -> ((ImageView) view(d, R.id.img_cartoon_thumbnail)).getDrawable().getIntrinsicWidth() == 120);
        // Child 0 is the heading and each range covers at most 40 chapters, so 95 chapters give
        // 1~40, 41~80 and 81~95.
        assertEquals("漫画章节  \n1~40\n41~80\n81~95\n", texts(d.chapterRadioGroup));
        assertEquals(8, rows(d));
        // A second detail answer must not add the range labels again.
        new CartoonDetailCallback(d).onSuccess(a, d.cartoonDetail); // the detail loads again
        assertEquals("漫画章节  \n1~40\n41~80\n81~95\n", texts(d.chapterRadioGroup));

        // Child 3 is the third range, so the pager moves to item 2.
        tap(d.chapterRadioGroup.getChildAt(3));
        assertEquals(2, d.chapterPager.getCurrentItem());
        d.chapterPager.setCurrentItem(1);
        layout();
        TextView tab = (TextView) d.chapterRadioGroup.getChildAt(2);
        // Paging to item 1 highlights child 2 and dims the other ranges.
        assertEquals(a.getResources().getColor(R.color.font_main), tab.getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.font_desc), ((TextView) d.chapterRadioGroup.getChildAt(3)).getCurrentTextColor());
        View strip = view(d, R.id.mChapterTagHorizontalScrollView);
        // The strip scrolls so the selected tab's centre sits mid-screen, capped by the furthest
        // the strip can scroll.
        int centre = tab.getLeft() + tab.getWidth() / 2 - ScreenUtil.getScreenSize(a)[0] / 2;
        assertEquals(Math.min(centre, d.chapterRadioGroup.getWidth() - strip.getWidth()), strip.getScrollX());
    }

    @Test
    public void chapterOpensReader() {
        MainActivity a = launch();
        CartoonDetailFragment d = open(a, 1, true);
        tap(view(d, R.id.btn_cartoon_read));
        Bundle args = top(a, ReadFragment.class).getArguments();
        assertEquals(1, args.getInt("read_cartoon_id"));
        assertEquals(1, args.getInt("read_section_id"));
        tap(view(top(a, ReadFragment.class), R.id.back));

        tap(grid(d, 1).getChildAt(4));
        // Page 1 starts at section 41 and child 4 is its fifth cell, so the reader opens section
        // 45.
        assertEquals(45, top(a, ReadFragment.class).getArguments().getInt("read_section_id"));
        tap(view(top(a, ReadFragment.class), R.id.back));
        tap(view(d, R.id.back));
        // Back on the detail removes it entirely.
        assertNull(top(a, CartoonDetailFragment.class));
    }

    @Test
    public void commentsAndSending() {
        MainActivity a = launch();
        CartoonDetailFragment d = open(a, 1, true);
        assertEquals(10, d.commentAdapter.getCount());
        // The count text holds the total among other characters; removing every non-digit leaves
        // only the number.
        int total = Integer.parseInt(text(d, R.id.tv_comments).replaceAll("\\D", ""));
        EditText input = view(d, R.id.et_comment);
        input.setText("   ");
        tap(view(d, R.id.btn_comment));
        // Gives a send time to answer; whitespace-only text must send nothing and show no toast.
        sleep(300);
        idle();
        assertNull(ShadowToast.getLatestToast());

        input.setText("画得真好");
        tap(view(d, R.id.btn_comment));
        waitUntil(() -> d.commentAdapter.getCount() == 11);
        // The new comment goes first, the count rises by one and the input clears.
        assertEquals("画得真好", d.commentAdapter.getItem(0).content);
        assertEquals("评论(" + (total + 1) + ")", text(d, R.id.tv_comments));
        assertEquals("", input.getText().toString());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("评论成功"));
    }

    @Test
    public void collecting() {
        MainActivity a = launch();
        CartoonDetailFragment d = open(a, 13, true);
        // Cartoon 13 has no comments on the server.
        assertEquals("暂无评论", text(d, R.id.tv_comments));
        assertEquals(R.drawable.icon_collect_normal, icon(d));
        tap(view(d, R.id.iv_collect));
        assertEquals(R.drawable.icon_collect_select, icon(d));
        // Collecting stores the loaded detail, so its desc can be read back by id.
        assertEquals(d.cartoonDetail.desc, CollectionManager.find(13).desc);

        tap(view(d, R.id.back));
        d = open(a, 13, true);
        // Reopening reads the stored state, so the icon starts selected; tapping again removes the
        // entry.
        assertEquals(R.drawable.icon_collect_select, icon(d));
        tap(view(d, R.id.iv_collect));
        assertEquals(R.drawable.icon_collect_normal, icon(d));
        assertNull(CollectionManager.find(13));
    }

    @Test
    public void sharing() {
        MainActivity a = launch();
        // Sharing needs no detail, so the fragment is not waited for.
        tap(view(open(a, 1, false), R.id.iv_share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the ACTION_SEND intent, whose text is the share string with the app
        // name followed by ShareUtil's text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(a.getString(R.string.share, a.getString(R.string.app_name)) + ShareUtil.getShareText(a),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rangeLabelsAndRows() {
        MainActivity a = launch();
        int[] counts = {35, 40, 41, 80, 95};
        int[] rows = {7, 8, 8, 8, 8};
        // Each range holds at most 40, so 41 chapters give 1~40 and a one-chapter 41~41. Rows
        // follow the fullest page, so every count from 40 up shows 8 rows.
        String[] labels = {"1~35\n", "1~40\n", "1~40\n41~41\n", "1~40\n41~80\n", "1~40\n41~80\n81~95\n"};
        for (int i = 0; i < counts.length; i++) {
            // Ids from 900 are unknown to the server, so the load ends in the not-found message
            // before the chapters are fed in by hand.
            CartoonDetailFragment d = open(a, 900 + i, false);
            waitUntil(() -> texts(view(d, R.id.loading_container)).contains("没有编号为"));
            Cartoon cartoon = new Cartoon();
            cartoon.chapters = new ArrayList<>();
            for (int n = 0; n < counts[i]; n++) cartoon.chapters.add(new ChapterItem());
            new CartoonDetailCallback(d).onSuccess(a, cartoon);
            assertEquals("漫画章节  \n" + labels[i], texts(d.chapterRadioGroup));
            // The pager has one page per range label.
            assertEquals(labels[i].split("\n").length, d.chapterPager.getAdapter().getCount());
            assertEquals(rows[i], rows(d));
        }
    }
}
