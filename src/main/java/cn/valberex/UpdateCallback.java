/*
 * Turns each update check result code into a statistics event named update_result_ plus the code,
 * e.g. update_result_2 for result 2.
 */
package cn.valberex;

import cn.valberex.util.StatHelper;

import com.norvolor.appupdate.activity.UpdateHelper;

// Records how the update check at start ended (see UpdateHelper's results).
class UpdateCallback implements UpdateHelper.UpdateListener {
    final MainActivity owner;

    UpdateCallback(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onUpdateResult(int result) {
        StatHelper.onEvent(owner, "update_result_" + result);
    }
}
