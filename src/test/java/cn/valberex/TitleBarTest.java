/*
 * Checks the title bar's modes on TitleBar instances built from attribute sets. It then checks the
 * main bar's search and user-centre taps and the way back from each. The user-centre test waits
 * for that page to fill in, logs in and opens the collection list.
 */
package cn.valberex;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.*;
import android.widget.TextView;

import cn.falconnect.usercenter.controller.collect.CollectionFragment;
import cn.valberex.ui.*;
import cn.valberex.util.DensityUtil;
import cn.valberex.views.title.TitleBar;
import cn.valberex.weiniang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {
    @Test
    public void modesAndClicks() {
        MainActivity activity = TestSupport.launch();
        FragmentManager fm = activity.getSupportFragmentManager();
        TitleBar first = activity.findViewById(R.id.title_bar);
        assertEquals("微娘漫画", text(first.findViewById(R.id.text_title)));
        View user = first.findViewById(R.id.user_center_tag), search = first.findViewById(R.id.search_tag);
        assertEquals(R.id.left_container, ((View) user.getParent()).getId());
        assertEquals(R.id.right_container, ((View) search.getParent()).getId());
        // Sizes are given in dp and converted with DensityUtil, so the check holds at any screen
        // density.
        assertEquals(DensityUtil.dip2px(activity, 32), user.getLayoutParams().width);
        assertEquals(DensityUtil.dip2px(activity, 6), ((ViewGroup.MarginLayoutParams) user.getLayoutParams()).leftMargin);

        TitleBar secondary = bar(activity, "secondary", "详情");
        assertEquals(R.id.left_container, ((View) secondary.findViewById(R.id.back_tag).getParent()).getId());
        // This bar is not attached to the activity, and tapping its search tag adds nothing to the
        // back stack.
        TestSupport.tap(secondary.findViewById(R.id.search_tag));
        assertEquals(0, fm.getBackStackEntryCount());
        TitleBar none = bar(activity, "none", "");
        assertEquals("微娘漫画", text(none.findViewById(R.id.text_title)));
        // Mode none still shows the main title and a back tag, but no search tag.
        assertTrue(none.findViewById(R.id.back_tag) != null && none.findViewById(R.id.search_tag) == null);
        // Mode title_only leaves the left container empty.
        assertEquals(0, ((ViewGroup) bar(activity, "title_only", "x").findViewById(R.id.left_container)).getChildCount());
        // With no mode attribute at all, the right container stays empty.
        TitleBar noMode = new TitleBar(activity, Robolectric.buildAttributeSet().build());
        assertEquals(0, ((ViewGroup) noMode.findViewById(R.id.right_container)).getChildCount());

        TestSupport.tap(search);
        Fragment top = fm.findFragmentById(R.id.main);
        // Search opens RecommendFragment straight in R.id.main, not nested inside another
        // fragment.
        assertTrue(top instanceof RecommendFragment && top.getParentFragment() == null);
        activity.onBackPressed();
        TestSupport.tap(user);
        assertTrue(fm.findFragmentById(R.id.main) instanceof UserCenterFragment);
        // The user centre's own back tag returns to MainFragment and leaves no entry on the
        // framework fragment manager's back stack.
        TestSupport.tap(fm.findFragmentById(R.id.main).getView().findViewById(R.id.back_tag));
        assertSame(fm.findFragmentByTag("MainFragment"), fm.findFragmentById(R.id.main));
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void userCentreOpens() {
        MainActivity activity = TestSupport.launch();
        FragmentManager fm = activity.getSupportFragmentManager();
        TestSupport.tap(activity.findViewById(R.id.user_center_tag));
        activity.onBackPressed();
        TestSupport.tap(activity.findViewById(R.id.user_center_tag)); // a second visit shows the page again
        ViewGroup container = fm.findFragmentById(R.id.main).getView().findViewById(R.id.layout_user_container);
        // The page is added to the container after a background load, hence the wait for exactly
        // one child.
        TestSupport.waitUntil(() -> container.getChildCount() == 1);
        ViewGroup page = (ViewGroup) container.getChildAt(0);
        // Child 0 is the login status text, child 1 logs in and logs a label_login event, and
        // child 2 opens the collection list.
        assertEquals("未登录", text(page.getChildAt(0)));
        TestSupport.tap(page.getChildAt(1));
        assertEquals("已登录：游客", text(page.getChildAt(0)));
        assertTrue(UpdateTest.logged("event label_login"));
        TestSupport.tap(page.getChildAt(2));
        assertTrue(fm.findFragmentById(R.id.main) instanceof CollectionFragment);
        // The collection fragment's view is a single TextView holding both lines.
        assertEquals("我的收藏\n暂无收藏", text(fm.findFragmentById(R.id.main).getView()));
    }

    static String text(View v) { return ((TextView) v).getText().toString(); }

    static TitleBar bar(MainActivity a, String mode, String title) {
        // Builds a detached TitleBar whose mode and title attributes come from the given strings.
        return new TitleBar(a, Robolectric.buildAttributeSet().addAttribute(R.attr.mode, mode).addAttribute(R.attr.title, title).build());
    }
}
