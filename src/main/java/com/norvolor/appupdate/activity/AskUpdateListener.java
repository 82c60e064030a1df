/*
 * Button handler that calls check() with no arguments on the activity's shared updateHelper.
 */
package com.norvolor.appupdate.activity;

import android.view.View;

// Demo button: asks: offers a newer version in a dialog (the check the app makes at start).
class AskUpdateListener implements View.OnClickListener {
    final MainActivity owner;

    AskUpdateListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.updateHelper.check();
    }
}
