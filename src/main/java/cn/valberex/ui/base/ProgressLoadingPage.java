/*
 * A LoadingPage tied to one BaseFragment: a tap after a failure reaches onRetry, which asks that
 * fragment to reload with this page's context.
 */
package cn.valberex.ui.base;

import android.content.Context;

import cn.valberex.views.loadingpage.LoadingPage;

/**
 * The loading page of a BaseFragment: a retry asks the fragment to reload.
 */
class ProgressLoadingPage extends LoadingPage {
    final BaseFragment owner;

    ProgressLoadingPage(BaseFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onRetry() {
        owner.onReload(getContext());
    }
}
