/*
 * Runs on the main looper and clears the owning activity's exitPending flag when message 0
 * arrives; any other message code is ignored.
 */
package cn.valberex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Message 0 arrives 2000 ms after the last back press at the root and ends the exit window.
class ExitHandler extends Handler {
    final MainActivity owner;

    ExitHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.exitPending = false;
        }
    }
}
