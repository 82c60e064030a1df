/*
 * Requests a section's page list and turns each array entry into a Page from its url and sectionId
 * members.
 */
package cn.valberex.loader;

import android.content.Context;

import cn.valberex.api.AdLoader;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.Page;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads the page images of one section (chapter) of a cartoon, in order.
 */
public class PageLoader {
    public static void loadPages(Context context, int cartoonId, int sectionId, ResultCallback<List<Page>> callback) {
        // Each entry must be an object with both members. A missing member throws JSONException,
        // which AdLoader reports as a parse failure.
        AdLoader.request(context, "pages?cartoon=" + cartoonId + "&section=" + sectionId, null,
                AdLoader.listOf(data -> new Page(((JSONObject) data).getString("url"), ((JSONObject) data).getInt("sectionId"))),
                callback);
    }
}
