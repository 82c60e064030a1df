/*
 * Drives MainActivity by stepping main-looper time. The first test walks through the splash and
 * checks the three tabs and the session start and end logs; the second checks the two-step exit on
 * the back key. pass, back and fullScreen are shared helpers, and back sends both key actions and
 * then runs the main-thread work they queued.
 */
package cn.valberex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.*;

import cn.valberex.ui.*;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.views.tabs.FragmentPagerTabGroup;
import cn.valberex.weiniang.R;

import com.lostip.sdk.custom.a;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashThenThreeTabs() {
        cn.valberex.stub.ContentServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        View splash = activity.findViewById(R.id.iv_splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(fullScreen(activity));
        // Timeline: back at 500 ms while the splash shows, still no MainFragment at 1900 ms, then
        // splash gone and full screen cleared by 2900 ms.
        pass(500);
        back(activity);
        pass(1400);
        assertNull(fm.findFragmentByTag("MainFragment"));
        pass(1000);
        assertEquals(View.GONE, splash.getVisibility());
        assertFalse(fullScreen(activity));

        MainFragment main = (MainFragment) fm.findFragmentByTag("MainFragment");
        ViewGroup bar = ((FragmentPagerTabGroup) activity.findViewById(R.id.main_tabgroup)).getTabWidgetBar();
        for (int i = 0; i < 3; i++) {
            // Slices the six-character string into two-character tab labels, so i = 1 compares
            // characters 2 and 3 with the second tab; only the first tab starts selected.
            assertEquals("推荐排行周边".substring(2 * i, 2 * i + 2), TitleBarTest.text(bar.getChildAt(i)));
            assertEquals(i == 0, bar.getChildAt(i).isSelected());
        }
        assertTrue(main.getTabFragment(0) instanceof RecommendFragment);
        TestSupport.tap(bar.getChildAt(1));
        assertTrue(bar.getChildAt(1).isSelected() && main.getTabFragment(1) instanceof RankFragment);
        assertTrue(a.active && "YOUR_LOSTIP_APP_KEY".equals(a.appKey));
        assertTrue(UpdateTest.logged("session start") && UpdateTest.logged("page start 周边"));
        controller.pause().stop().destroy();
        // Tearing the controller down must log the session end and clear active.
        assertTrue(UpdateTest.logged("session end") && !a.active);
    }

    @Test
    public void backAsksThenLeaves() {
        MainActivity activity = TestSupport.launch();
        FragmentManager fm = activity.getSupportFragmentManager();
        ((BaseFragment) fm.findFragmentById(R.id.main)).addFragment(new BaseFragment(), null);
        // With a fragment on the back stack, the first back only pops it and shows no toast.
        back(activity);
        assertEquals(0, fm.getBackStackEntryCount());
        assertNull(ShadowToast.getLatestToast());

        back(activity);
        assertEquals(activity.getString(R.string.back_confirm_text), TitleBarTest.text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)));
        // A second toast after 2100 ms shows the confirm window has lapsed, while a back 1500 ms
        // after that finishes the activity, so the window lies between those two lengths.
        pass(2100);
        back(activity);
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        pass(1500);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     */
    static void pass(int ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    static boolean fullScreen(MainActivity a) { return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0; }

    static void back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
    }
}
