/*
 * Shows the update screen, creates one UpdateHelper for this activity, and wires three buttons to
 * listeners that each receive this activity.
 */
package com.norvolor.appupdate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import cn.valberex.weiniang.R;

public class MainActivity extends Activity {
	UpdateHelper updateHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);

		Button askButton = (Button) findViewById(R.id.btn_update_ask);
		Button downloadNowButton = (Button) findViewById(R.id.btn_update_now);
		Button tellNewestButton = (Button) findViewById(R.id.btn_update_tell);

		// The helper is kept in a field so that onDestroy can release the same instance.
		updateHelper = new UpdateHelper(this, R.mipmap.icon_launcher);

		askButton.setOnClickListener(new AskUpdateListener(this));
		downloadNowButton.setOnClickListener(new DownloadNowListener(this));
		tellNewestButton.setOnClickListener(new TellNewestListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Relies on onCreate having assigned updateHelper. It releases the helper after the
		// superclass teardown.
		updateHelper.release();
	}
}
