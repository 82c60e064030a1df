/*
 * Button handler that calls the two-flag check on the activity's shared updateHelper with the
 * first flag set and the second clear.
 */
package com.norvolor.appupdate.activity;

import android.view.View;

// Demo button: downloads a newer version at once, without the dialog.
class DownloadNowListener implements View.OnClickListener {
    final MainActivity owner;

    DownloadNowListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.updateHelper.check(true, false);
    }
}
