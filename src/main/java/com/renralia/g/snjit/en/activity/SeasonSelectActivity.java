/*
 * Binds the VLSeasonSelectActivity screen to this app's view_season_select layout and plays the
 * menu background music.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLSeasonSelectActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

public class SeasonSelectActivity extends VLSeasonSelectActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.view_season_select;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}
}
