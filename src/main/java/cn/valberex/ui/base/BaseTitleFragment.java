/*
 * Builds every titled page the same way: it inflates a base layout, puts the subclass's getTitle()
 * text in its title bar, then appends the subclass's own content view to fill the rest. Subclasses
 * supply only those two hooks, and showLoadingView forwards a container id to BaseFragment's
 * showLoading.
 */
package cn.valberex.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.views.title.TitleBar;
import cn.valberex.weiniang.R;

/**
 * A page with a title bar (back button) showing getTitle() over the content it creates.
 */
public abstract class BaseTitleFragment extends BaseFragment {
    protected abstract String getTitle();

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_base2, container, false);
        ((TitleBar) root.findViewById(R.id.title_bar)).setTitle(getTitle());
        // The content is created with root as its container and added after the inflated title
        // bar, matching the root in both directions.
        root.addView(createContentView(inflater, root, savedInstanceState),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    public void showLoadingView(int containerId) {
        showLoading(containerId);
    }
}
