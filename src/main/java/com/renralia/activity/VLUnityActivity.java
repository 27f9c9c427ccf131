/*
 * Collects the current play state from VLPlayPref and the user's names and DLAP UID from
 * VLUserPref into one JSON object. It starts Unity's player activity with that object as a single
 * string extra, then finishes itself.
 */
package com.renralia.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renralia.define.VLBgm;
import com.renralia.define.VLUnityParam;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLUserPref;

/**
 * ゲーム画面. Hands the play data to Unity's player activity as one JSON extra; Unity returns
 * through VLUnityNavigateActivity.
 */
public class VLUnityActivity extends AbstractVLActivity {

	/** Unity's player activity, started by class name. */
	private static final String UNITY_PLAYER_ACTIVITY = "com.unity3d.player.UnityPlayerActivity";

	@Override
	protected int getLayoutId() {
		// No layout resource is given because create hands off to Unity and finishes before
		// anything of this screen is used.
		return 0;
	}

	@Override
	public VLBgm getBgm() {
		// Unity plays its own sound.
		return VLBgm.NONE;
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		// Every value is read from the preferences at this moment, so they must already be stored
		// before this screen starts.
		VLJSONObject data = VLJSONObject.create("{}");
		data.put(VLUnityParam.SEASON_ID.getParam(), VLPlayPref.getSeasonId());
		data.put(VLUnityParam.GSTORY_TYPE_ID.getParam(), VLPlayPref.getGstoryTypeId());
		data.put(VLUnityParam.SCENARIO_ID.getParam(), VLPlayPref.getScenarioId());
		data.put(VLUnityParam.SCORE.getParam(), VLPlayPref.getScore());
		data.put(VLUnityParam.BRANCH_SCORE.getParam(), VLPlayPref.getBranchScore());
		data.put(VLUnityParam.FIRST_NAME.getParam(), VLUserPref.getFirstName());
		data.put(VLUnityParam.LAST_NAME.getParam(), VLUserPref.getLastName());
		data.put(VLUnityParam.DLAP_UID.getParam(), VLUserPref.getDlapUid());

		Intent intent = new Intent();
		// The player is named by a string, so no compile-time reference to Unity is needed; if the
		// class is absent at run time, startActivity throws ActivityNotFoundException.
		intent.setClassName(this, UNITY_PLAYER_ACTIVITY);
		intent.putExtra(VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam(), data.toString());
		this.startActivity(intent);
		// Finishing right after the start keeps this hand-off screen off the back stack behind
		// Unity.
		this.finish();
	}
}
