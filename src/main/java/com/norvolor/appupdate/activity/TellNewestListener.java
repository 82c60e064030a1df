package com.norvolor.appupdate.activity;

import android.view.View;

// Demo button: checks on request: also says so when the installed version is the newest.
class TellNewestListener implements View.OnClickListener {
    final MainActivity owner;

    TellNewestListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.updateHelper.check(false, true);
    }
}
