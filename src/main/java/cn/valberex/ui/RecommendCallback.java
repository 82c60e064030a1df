/*
 * Receives the recommendation list, splits it between the recommend fragment's two grid adapters,
 * and puts the message into the loading view when loading fails.
 */
package cn.valberex.ui;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.Cartoon;

import java.util.ArrayList;
import java.util.List;

//推荐内容：viewType 0 进上方网格，其余进下方网格
class RecommendCallback extends ResultCallback<List<Cartoon>> {
    final RecommendFragment owner;

    RecommendCallback(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Context context, List<Cartoon> data) {
        List<Cartoon> up = new ArrayList<>();
        List<Cartoon> down = new ArrayList<>();
        // Each grid keeps the order of data: viewTypes 0, 2, 0 give up = [first, third] and down =
        // [second].
        for (Cartoon cartoon : data) {
            (cartoon.viewType == 0 ? up : down).add(cartoon);
        }
        owner.gridUpAdapter.addData(up);
        owner.gridDownAdapter.addData(down);
        // The loading view is hidden only on success; on failure or error it stays and shows the
        // message.
        owner.hideLoading();
    }

    @Override
    public void onFailure(Context context, LoadError error) {
        owner.setLoadingText(error.message);
    }

    @Override
    public void onError(Context context, LoadError error) {
        owner.setLoadingText(error.message);
    }
}
