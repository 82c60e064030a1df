package com.norvolor.appupdate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import cn.valberex.weiniang.R;

/**
 * Creates an UpdateHelper and gives each of three buttons its own listener bound to this activity.
 */
public class MainActivity extends Activity {
	UpdateHelper updateHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.mipmap.icon_launcher);

		Button btn1 = (Button) findViewById(R.string.abc_activitychooserview_choose_application);
		Button btn2 = (Button) findViewById(R.string.abc_searchview_description_clear);
		Button btn3 = (Button) findViewById(R.string.abc_searchview_description_query);

		updateHelper = new UpdateHelper(this, R.drawable.abc_ab_share_pack_mtrl_alpha);

		btn1.setOnClickListener(new FirstButtonListener(this));
		btn2.setOnClickListener(new SecondButtonListener(this));
		btn3.setOnClickListener(new ThirdButtonListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the UpdateHelper created in onCreate. It is released after super.onDestroy()
		// returns.
		updateHelper.release();
	}
}
