/*
 * Runs the app's one screen. onCreate sets up stats, the image loader, toasts and the update
 * helper, then shows a fullscreen splash that SplashHideTask removes 2000 ms later. init leaves
 * fullscreen and attaches MainFragment. When the fragment back stack is empty, leaving by back
 * takes two presses, tracked by exitPending and by message 0 on handler.
 */
package cn.valberex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.valberex.api.AdLoader;
import cn.valberex.ui.MainFragment;
import cn.valberex.util.ImageLoader;
import cn.valberex.util.StatHelper;
import cn.valberex.weiniang.R;

import com.norvolor.appupdate.activity.UpdateHelper;
import com.lostip.sdk.custom.a;
import org.aurora.library.views.ToastView;

public class MainActivity extends FragmentActivity {
    boolean exitPending = false;
    private Handler handler = new ExitHandler(this);
    ImageView splashView;
    private UpdateHelper updateHelper;
    void fadeOutSplash(Animation.AnimationListener listener) {
        Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        anim.setAnimationListener(listener);
        splashView.setVisibility(View.GONE);
        splashView.startAnimation(anim);
    }
    private void initSdk() {
        a.a("YOUR_LOSTIP_APP_KEY");
        a.a(this);
    }
    private void scheduleSplashHide() {
        Runnable action = new SplashHideTask(this);
        // The splash stays up for 2000 ms before SplashHideTask runs.
        // On the splash view, since onKeyDown's removeMessages(0) would drop it from handler.
        splashView.postDelayed(action, 2000);
    }
    final void init() {
        hideStatusBar();
        onShowHome();
    }
    // Leaves fullscreen mode
    private void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        // LAYOUT_NO_LIMITS is cleared as well, so the window no longer lays out past the screen's
        // decor.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    private void onShowHome(){
        FragmentManager fm = getSupportFragmentManager();
        // Looking up by tag first means a repeat call, or a restore that already re-added the
        // fragment, does not stack a second MainFragment.
        Fragment fragment = fm.findFragmentByTag("MainFragment");
        if (fragment == null) {
            fragment = new MainFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.main, fragment, "MainFragment");
            ft.commit();
            // Runs the add now rather than on a later main-loop pass, so the fragment is attached
            // when onShowHome returns.
            fm.executePendingTransactions();
        }
    }
    public void checkUpdate(Context context) {
        // Despite the name, this only passes 2002 and an AdCallback on this activity to
        // AdLoader.loadAd; the update check is the UpdateHelper started in onCreate.
        AdLoader.loadAd(context, 2002, new AdCallback(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatHelper.start(this);
        // Must come before any view shows an image, since ImageLoader.display drops requests made
        // while the loader is not inited.
        ImageLoader.initImageLoader(getApplicationContext());
        ToastView.init(getApplicationContext(), R.layout.toast, android.R.id.message);
        //获取sdk AppKey信息
        initSdk();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        splashView = (ImageView) findViewById(R.id.iv_splash);
        scheduleSplashHide();
        updateHelper = new UpdateHelper(this, R.mipmap.icon_launcher);
        updateHelper.check();
        updateHelper.setUpdateCallback(new UpdateCallback(this));
        checkUpdate(this);
    }
    @Override
    protected void onDestroy() {
        ImageLoader.releaseImageLoader();
        a.b(this);
        updateHelper.release();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Each qualifying press restarts the 2000 ms timer for message 0. Example: a press at
            // 0 ms shows the toast and schedules the message for 2000 ms. A second press at 1500
            // ms moves it to 3500 ms, and because exitPending is already true, that press goes on
            // to super.onKeyDown.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 2000);
            if (!exitPending) {
                exitPending = true;
                ToastView.show(getString(R.string.back_confirm_text));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.stop(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.start(this);
        a.a(this);
    }
}
