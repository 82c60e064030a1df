/*
 * Tests the recommend tab against the content server. The first test waits for both grids and both
 * ad containers, checks six covers in each grid and the banner and ad text, and checks that
 * tapping a cover opens a CartoonDetailFragment for that cartoon. The second test stops the server
 * so the load fails, then restarts it and taps the failure view to reload. texts() flattens a view
 * tree's text so ad contents can be matched by substring.
 */
package cn.valberex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.valberex.MainActivity;
import cn.valberex.TestSupport;
import cn.valberex.model.Cartoon;
import cn.valberex.stub.ContentServer;
import cn.valberex.weiniang.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    @Test
    public void showsGridsAndBannerAndOpensDetail() {
        MainActivity activity = TestSupport.launch();
        GridView up = activity.findViewById(R.id.fragment_recommend_grid_up);
        GridView down = activity.findViewById(R.id.fragment_recommend_grid_down);
        ViewGroup banner = activity.findViewById(R.id.fragment_recommend_ad_banner_container);
        ViewGroup downAds = activity.findViewById(R.id.fragment_recommend_ad_down_container);
        TestSupport.waitUntil(() -> up.getCount() > 0 && banner.getChildCount() > 0 && downAds.getChildCount() > 0);
        assertEquals(6, up.getCount());
        assertEquals(6, down.getCount());
        // The loading container holds the content as its one child; a second child appears only
        // for the failure view, as the retry test shows.
        assertEquals("only the content, no overlay", 1, ((ViewGroup) activity.findViewById(R.id.loading_container_recommend)).getChildCount());
        assertTrue(texts(banner).contains("新作连载 星河旅人"));
        assertTrue(texts(downAds).contains("画师招募中"));
        Cartoon first = (Cartoon) down.getItemAtPosition(0);
        assertEquals(first.name, ((TextView) down.getAdapter().getView(0, null, down).findViewById(R.id.item_recommend_title)).getText().toString());

        down.performItemClick(null, 0, 0);
        TestSupport.idle();
        CartoonDetailFragment detail = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartoonDetailFragment) detail = (CartoonDetailFragment) f;
        }
        // The detail fragment receives the tapped Cartoon under the argument key
        // cartoon_detail_action.
        assertEquals(first.id, ((Cartoon) detail.getArguments().getSerializable("cartoon_detail_action")).id);
    }

    @Test
    public void failureTextThenRetryLoads() {
        ContentServer.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the main looper's clock 3 seconds ahead, so posted and delayed work from the
        // failed load runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewGroup container = activity.findViewById(R.id.loading_container_recommend);
        TestSupport.waitUntil(() -> container.getChildCount() == 2 && texts(container.getChildAt(1)).contains("网络连接失败"));
        GridView up = activity.findViewById(R.id.fragment_recommend_grid_up);
        assertEquals(0, up.getCount());

        ContentServer.start();
        TestSupport.tap(container.getChildAt(1));
        TestSupport.waitUntil(() -> up.getCount() == 6 && container.getChildCount() == 1);
        ViewGroup banner = activity.findViewById(R.id.fragment_recommend_ad_banner_container);
        TestSupport.waitUntil(() -> banner.getChildCount() == 1);
    }

    /**
     * A TextView gives its text plus a newline, a group joins its children's text depth-first, and
     * any other view gives an empty string. So a group holding TextViews A and B gives A and B,
     * each followed by a newline.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
