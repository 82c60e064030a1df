/*
 * Posted as a Runnable, it asks the activity to fade the splash out and passes itself as the
 * animation listener, so init runs when that animation ends.
 */
package cn.valberex;

import android.view.animation.Animation;

// Fades the splash out, then shows the main screen.
class SplashHideTask implements Runnable, Animation.AnimationListener {
    final MainActivity owner;

    SplashHideTask(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.fadeOutSplash(this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.init();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
