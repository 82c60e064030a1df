/*
 * Base fragment that overlays a loading page and a progress view on its own view, starts pages
 * through the activity's back stack, keeps a serializable value across state saves and reports
 * page statistics. showLoading and showProgress set a flag, build their overlay once and add it to
 * the container with the given id, or to the root view when the id is -1. onViewCreated re-adds
 * any overlay whose flag is still set, and onDestroyView detaches both overlays. startFragment
 * remembers the stack name of the page it started last and pops that page before starting the next
 * one. Subclasses hook in through onReload, getPageName and onChildDestroyed.
 */
package cn.valberex.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.valberex.util.KeyboardUtil;
import cn.valberex.util.StatHelper;
import cn.valberex.views.loadingpage.LoadingPage;
import cn.valberex.views.title.TitleBar;
import cn.valberex.weiniang.R;

import java.io.Serializable;

public class BaseFragment extends Fragment {
    protected boolean loadingShown;
    private LoadingPage loadingPage;
    private View progressView;
    /**
     * Each field remembers the container id its overlay was last shown in, so onViewCreated can
     * add the overlay there again. An id of -1 means the root view.
     */
    private int loadingType = -1;
    private int progressType = -1;
    private boolean progressShown;
    private Serializable serializableParams;
    /**
     * The back-stack name of the page this fragment started last. The next startFragment call pops
     * it.
     */
    private String stackName;
    protected TitleBar titleBar;

    private void removeProgressView() {
        if (progressView != null) {
            ViewGroup parent = (ViewGroup) progressView.getParent();
            if (parent != null) {
                parent.removeView(progressView);
            }
        }
    }

    private View createProgressView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.common_progress_layout, null);
    }

    private void removeLoadingPage() {
        if (loadingPage != null) {
            ViewGroup parent = (ViewGroup) loadingPage.getParent();
            if (parent != null) {
                parent.removeView(loadingPage);
            }
        }
    }

    private LoadingPage createLoadingPage() {
        FragmentActivity activity = getActivity();
        // Returns null when the fragment is detached. showLoading calls startLoading on the
        // result, so it needs an attached fragment.
        return activity != null ? new ProgressLoadingPage(this, activity) : null;
    }

    /**
     * The container is looked up inside this fragment's own view. A LinearLayout gets the view at
     * index 0, so it sits first; other containers append it with index -1. The result is false
     * when the root, the view or the container is missing.
     */
    private boolean addViewToContainer(View view, int containerId) {
        View root = getView();
        ViewGroup container = null;
        int index = -1;
        if (root != null && view != null) {
            if (containerId != -1) {
                container = (ViewGroup) root.findViewById(containerId);
                if (container instanceof LinearLayout) {
                    index = 0;
                }
            } else {
                container = (ViewGroup) root;
            }
            if (container != null) {
                container.addView(view, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return container != null;
    }

    private boolean addProgressView(int containerId) {
        return addViewToContainer(progressView, containerId);
    }

    private boolean addLoadingPage(int containerId) {
        int index = -1;
        ViewGroup container = null;
        if (getView() != null) {
            if (containerId != -1) {
                // Unlike addViewToContainer, this searches the whole activity for the container,
                // though only while this fragment has a view.
                container = (ViewGroup) getActivity().findViewById(containerId);
                if (container instanceof LinearLayout) {
                    index = 0;
                }
            } else {
                container = (ViewGroup) getView();
            }
            if (container != null) {
                container.addView(loadingPage, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return container != null;
    }

    public void popBackStackImmediate() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // An IllegalStateException from the manager is swallowed, and then nothing is popped.
            try {
                activity.getSupportFragmentManager().popBackStackImmediate();
            } catch (IllegalStateException e) {

            }
        }
    }

    public void showDefaultProgress() {
        // The id -1 puts the progress view over the fragment's root view.
        showProgress(-1);
    }

    public void hideProgress() {
        progressShown = false;
        removeProgressView();
    }

    public void hideLoading() {
        loadingShown = false;
        removeLoadingPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            //restore serializable param
            serializableParams = savedInstanceState.getSerializable("SerializableParams");
        }
    }

    public void startFragment(Fragment fragment, int containerId, Bundle bundle, String stackName, String key) {
        // The page started last is popped, together with everything above it, before a new one is
        // added. A fragment therefore keeps at most one page it started on the stack.
        if (!TextUtils.isEmpty(this.stackName)) {
            popBackStack(this.stackName);
            this.stackName = null;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (stackName == null) {
            // The default name is the current time in milliseconds followed by the fragment's hash
            // code: time 1000 and hash 42 give "100042".
            stackName = System.currentTimeMillis() + "" + fragment.hashCode();
        }
        // The new fragment receives both values in its bundle, under "cn.valberex.stackName" and
        // "cn.valberex.key".
        bundle.putString("cn.valberex.stackName", stackName);
        this.stackName = stackName;
        // The key becomes the fragment's tag in the transaction. When none is given, it defaults
        // to the stack name.
        if (key == null) {
            key = stackName;
        }
        bundle.putString("cn.valberex.key", key);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            fragment.setArguments(bundle);
            transaction.add(containerId, fragment, key);
            transaction.addToBackStack(stackName);
            transaction.commit();
            // Running the pending transactions makes the add take effect before this method
            // returns, rather than on a later pass.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    public void addFragment(Fragment fragment, Bundle bundle) {
        addFragmentToMain(fragment, bundle, null, null);
    }

    public void addFragmentToMain(Fragment fragment, Bundle bundle, String stackName, String key) {
        startFragment(fragment, R.id.main, bundle, stackName, key);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overlays requested while the view was absent, or left flagged when the view was
        // destroyed, are added again to their saved containers.
        if (loadingShown) {
            addLoadingPage(loadingType);
        }
        if (progressShown) {
            addProgressView(progressType);
        }
        // The title bar is optional; setup runs only when the layout contains one.
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setup(this);
        }
    }

    public void popBackStack(String stackName) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            try {
                // With POP_BACK_STACK_INCLUSIVE, the named entry is popped together with every
                // entry above it. An IllegalStateException is ignored, as in
                // popBackStackImmediate.
                activity.getSupportFragmentManager().popBackStack(stackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {

            }
        }
    }

    /** The page on R.id.main that holds this fragment: its top-most BaseFragment parent, else itself. */
    public BaseFragment getFragmentHost() {
        Fragment parent = getParentFragment();
        return parent instanceof BaseFragment ? ((BaseFragment) parent).getFragmentHost() : this;
    }

    /** A new instance of the page shown here (of a page of tabs, its current tab) with a copy of its arguments. */
    public Fragment getFragment() {
        Fragment shown = this;
        // When several children report a user-visible hint, the last one wins. With none, this
        // fragment's own class and arguments are used.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child.getUserVisibleHint()) {
                shown = child;
            }
        }
        Bundle arguments = shown.getArguments();
        // The arguments are copied into a new Bundle, so later changes to the new instance's
        // arguments do not reach the original Bundle.
        return Fragment.instantiate(getActivity(), shown.getClass().getName(), arguments == null ? null : new Bundle(arguments));
    }

    // Hook for subclasses to reload their data
    public void onReload(Context context) {
    }

    public void setLoadingText(String text) {
        if (loadingPage != null) {
            loadingPage.setMessage(text);
        }
    }

    /**
     * 实现以进行watch页面路径的统计. 当未实现时，页面统计将不会被上传
     *
     * @return 页面的路径表示
     */
    protected String getPageName() {
        // An empty name turns off page statistics, because onResume() and onPause() both skip StatHelper for
        // it.
        return "";
    }

    // Called by a child fragment when its view is destroyed
    protected void onChildDestroyed(int type) {
    }

    public void showProgress(int type) {
        // While the progress view is shown, further calls are ignored, even with a different
        // container id.
        if (!progressShown) {
            progressShown = true;
            if (progressView == null) {
                progressView = createProgressView();
            }
            progressType = type;
            addProgressView(type);
        }
    }

    @Override
    public void onDestroyView() {
        Fragment parentFragment = getParentFragment();
        // A BaseFragment parent is told of this child's removal with getId().
        if (parentFragment != null && parentFragment instanceof BaseFragment) {
            ((BaseFragment) parentFragment).onChildDestroyed(getId());
        }
        // Both overlays are detached, but their flags stay set, so onViewCreated adds them again
        // when a new view is built.
        removeLoadingPage();
        removeProgressView();
        // The root view must be a ViewGroup for this cast.
        if (getView() != null) {
            ((ViewGroup) getView()).removeAllViews();
        }
        super.onDestroyView();
    }

    public void showLoading(int type) {
        // While the loading page is shown, further calls are ignored, even with a different
        // container id.
        if (!loadingShown) {
            loadingShown = true;
            if (loadingPage == null) {
                loadingPage = createLoadingPage();
            }
            loadingType = type;
            // Loading starts before the page is attached to its container.
            loadingPage.startLoading();
            addLoadingPage(type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The value is written only when set and is read back in onCreate(Bundle).
        if (serializableParams != null) {
            outState.putSerializable("SerializableParams", serializableParams);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getPageName())) {
            StatHelper.onPageStart(this, getPageName());
        }
    }

    @Override
    public void onPause() {
        if (!TextUtils.isEmpty(getPageName())) {
            StatHelper.onPageEnd(this, getPageName());
        }
        // Hides the soft keyboard through the activity's title bar view. The fragment must still
        // be attached, since getActivity() is dereferenced here.
        KeyboardUtil.hideSoftInput(getActivity().findViewById(R.id.title_bar));
        super.onPause();
    }
}
