/*
 * Hosts a title bar inflated from a layout into this RelativeLayout: one title text and two
 * horizontal containers that callers fill with buttons at the left or right. Both constructors run
 * initView, so titleView and the containers are set before any subclass constructor body runs, and
 * setTitle and addButton depend on that.
 */
package cn.valberex.views.title;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valberex.weiniang.R;

public class BaseTitleBar extends RelativeLayout {

  protected TextView titleView;

  protected LinearLayout leftContainer;
  protected LinearLayout rightContainer;

  public BaseTitleBar(Context context) {
    super(context);
    initView();
  }

  public BaseTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // Passing this as root attaches the layout's children here, which is why the findViewById
    // lookups below can find them.
    LayoutInflater.from(getContext()).inflate(R.layout.titlebar, this);
    titleView = (TextView) findViewById(R.id.text_title);
    // The size unit is scaled pixels, so the title follows the user's font scale setting.
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);

    leftContainer = (LinearLayout) findViewById(R.id.left_container);
    rightContainer = (LinearLayout) findViewById(R.id.right_container);
  }

  /** Adds a button to the left container when {@code where} is 0, otherwise to the right one. */
  public void addButton(final View btn, final int where, final View.OnClickListener listener) {
    btn.setOnClickListener(listener);
    (where == 0 ? leftContainer : rightContainer).addView(btn);
  }

  public void setTitle(final String title) {
    titleView.setText(title);
  }
}
