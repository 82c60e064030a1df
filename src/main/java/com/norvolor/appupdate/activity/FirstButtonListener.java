package com.norvolor.appupdate.activity;

import android.view.View;

// Demo button: asks: offers a newer version in a dialog (the check the app makes at start).
class FirstButtonListener implements View.OnClickListener {
    final MainActivity owner;

    FirstButtonListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.updateHelper.check();
    }
}
