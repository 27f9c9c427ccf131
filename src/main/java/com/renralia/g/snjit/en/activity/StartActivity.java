/*
 * Gives VLStartActivity the app name string, no background music, and layout ID 0, a value no
 * Android resource ID ever takes.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLStartActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

public class StartActivity extends VLStartActivity {

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.NONE;
	}

	@Override
	protected int getAppNameId() {
		return R.string.app_name;
	}
}
