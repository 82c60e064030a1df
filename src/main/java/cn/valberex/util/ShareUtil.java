/*
 * Supplies the text the app shares, read from the share_text string resource.
 */
package cn.valberex.util;

import android.content.Context;

import cn.valberex.weiniang.R;

public class ShareUtil {
    public static String getShareText(Context context) {
        return context.getString(R.string.share_text);
    }
}
