/*
 * Fetches pages of the popular and comment rank lists through AdLoader. Both share one path built
 * from the rank type, an offset and a limit, and each entry is parsed as a Cartoon.
 */
package cn.valberex.api;

import android.content.Context;

import cn.valberex.constant.RankType;
import cn.valberex.model.Cartoon;

import java.util.List;

/**
 * Rank lists in the server's order; rows whose viewType is not 0 are ads.
 */
public class RankApi {
    public static void getPopularRank(Context context, int offset, int limit, ResultCallback<List<Cartoon>> callback) {
        getRank(context, RankType.RANK_POPULAR, offset, limit, callback);
    }

    public static void getCommentRank(Context context, int offset, int limit, ResultCallback<List<Cartoon>> callback) {
        getRank(context, RankType.RANK_COMMENT, offset, limit, callback);
    }

    private static void getRank(Context context, RankType type, int offset, int limit, ResultCallback<List<Cartoon>> callback) {
        // For example, comment rank at offset 0 with limit 20 requests
        // rank?type=comment&offset=0&limit=20. Any type other than popular maps to comment.
        String path = "rank?type=" + (type == RankType.RANK_POPULAR ? "popular" : "comment") + "&offset=" + offset + "&limit=" + limit;
        AdLoader.request(context, path, null, AdLoader.listOf(AdLoader.of(Cartoon.class)), callback);
    }
}
