/*
 * Records each call as one info line in the log. Only start and stop read their argument, logging
 * the context's class name. The page methods log just pageName, and onEvent logs just the event,
 * so their fragment and context are not used in the output.
 */
package cn.valberex.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

/** Usage statistics: sessions, pages and events, written to the log (tag StatHelper). */
public class StatHelper {
    public static void start(Context context) {
        Log.i("StatHelper", "session start " + context.getClass().getName());
    }

    public static void stop(Context context) {
        Log.i("StatHelper", "session end " + context.getClass().getName());
    }

    public static void onPageStart(Fragment fragment, String pageName) {
        Log.i("StatHelper", "page start " + pageName);
    }

    public static void onPageEnd(Fragment fragment, String pageName) {
        Log.i("StatHelper", "page end " + pageName);
    }

    public static void onEvent(Context context, String event) {
        Log.i("StatHelper", "event " + event);
    }
}
