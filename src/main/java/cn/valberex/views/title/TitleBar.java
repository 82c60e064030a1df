/*
 * Extends the base bar by reading the title and mode from XML attributes during construction, then
 * adding the icon buttons that mode calls for. Each button gets a fixed id and the same square
 * size and side margins. Each also gets a listener that dispatches clicks by that id. The listener
 * reads navigator when a click happens, so clicks act only after setup has given the bar a
 * fragment.
 */
package cn.valberex.views.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valberex.ui.base.BaseFragment;
import cn.valberex.util.DensityUtil;
import cn.valberex.weiniang.R;

public class TitleBar extends BaseTitleBar {

    // Without the mode attribute the bar is TITLE_ONLY, as getInteger's default below gives.
    private TitleMode mode = TitleMode.TITLE_ONLY;

    /**
     * Package-visible so TitleBarClickListener can read it. It stays null until setup is called.
     */
    BaseFragment navigator;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Returns a new listener on each call. This private method is separate from the base class's
     * private initView, which the base constructor has already run.
     */
    private OnClickListener initView() {
        return new TitleBarClickListener(this);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);
        String title = null;

        try {
            // ActionBar_title: title text
            if (array.hasValue(R.styleable.ActionBar_title)) {
                title = array.getString(R.styleable.ActionBar_title);
            }
            // An absent or empty title attribute falls back to the app name string.
            setTitle(TextUtils.isEmpty(title) ? getResources().getString(R.string.app_name) : title);

            // ActionBar_mode: title mode
            if (array.hasValue(R.styleable.ActionBar_mode)) {
                // Mode changes only when the attribute is present. Otherwise the field keeps its
                // initial value.
                mode = TitleMode.fromValue(array.getInteger(R.styleable.ActionBar_mode, 3));
            }
        } finally {
            // The TypedArray is recycled even if reading throws. The switch below uses only the
            // mode field, not the array.
            array.recycle();
        }

        // Here 0 means the left container and 1 the right, as addButton reads them. Any mode not
        // listed, including the initial TITLE_ONLY, adds no buttons.
        switch (mode) {
            case FIRST:
                addButton(createUserCenterButton(), 0, initView());
                addButton(createSearchButton(), 1, initView());
                break;
            case SECONDARY:
                addButton(createBackButton(), 0, initView());
                addButton(createSearchButton(), 1, initView());
                break;
            case NONE:
                addButton(createBackButton(), 0, initView());
                break;
            default:
                break;
        }
    }

    private ImageView createBackButton() {
        ImageView view = new ImageView(getContext());
        view.setId(R.id.back_tag);
        view.setImageResource(R.drawable.ic_back_normal);
        view.setLayoutParams(createButtonParams());
        return view;
    }

    private ImageView createSearchButton() {
        ImageView view = new ImageView(getContext());
        view.setId(R.id.search_tag);
        view.setImageResource(R.drawable.title_search_selector);
        view.setLayoutParams(createButtonParams());
        return view;
    }

    private ImageView createUserCenterButton() {
        ImageView view = new ImageView(getContext());
        view.setId(R.id.user_center_tag);
        view.setImageResource(R.drawable.title_user_selector);
        view.setLayoutParams(createButtonParams());
        return view;
    }

    private LinearLayout.LayoutParams createButtonParams() {
        // The 32 and 6 values go through DensityUtil.dip2px before they are used as pixel sizes.
        // LinearLayout params are used because the buttons go into the LinearLayout containers.
        int size = DensityUtil.dip2px(getContext(), 32f);
        int margin = DensityUtil.dip2px(getContext(), 6f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);

        params.leftMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    /**
     * Can be called any time after construction, since listeners read this field at click time.
     * Until then, button clicks do nothing.
     */
    public void setup(final BaseFragment navigator) {
        this.navigator = navigator;
    }
}
