/*
 * A white overlay with a centred spinner and message that switches between two states. While
 * loading, the spinner shows with the loading text. After a failure the spinner is gone and a
 * retry message shows. The whole page takes clicks, but a click acts only while failed: it returns
 * to loading and calls onRetry, which subclasses override to start the load again.
 */
package cn.valberex.views.loadingpage;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.valberex.weiniang.R;

/**
 * Covers a screen while its data loads. After a failure it shows the message, and a tap on it
 * tries again.
 */
public class LoadingPage extends FrameLayout implements View.OnClickListener {
    private final ProgressBar progressBar;
    private final TextView messageView;
    /**
     * True only from setMessage until the next startLoading, so taps during loading are ignored.
     */
    private boolean failed;

    public LoadingPage(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(getResources().getColor(R.color.font_desc));
        box.addView(progressBar);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public void startLoading() {
        failed = false;
        progressBar.setVisibility(View.VISIBLE);
        messageView.setText(R.string.loading);
    }

    /** Shows why loading failed; the page then retries on a tap. */
    public void setMessage(String message) {
        failed = true;
        progressBar.setVisibility(View.GONE);
        // The failure text is the format argument of the loading_retry string.
        messageView.setText(getResources().getString(R.string.loading_retry, message));
    }

    @Override
    public void onClick(View v) {
        if (failed) {
            // The state is reset before onRetry, so a failure that onRetry reports at once is not
            // overwritten.
            startLoading();
            onRetry();
        }
    }

    /**
     * Does nothing by default; subclasses start their reload here.
     */
    protected void onRetry() {
    }
}
