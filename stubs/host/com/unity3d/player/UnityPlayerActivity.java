/*
 * Stand-in for Unity's player activity com.unity3d.player.UnityPlayerActivity (ships with the Unity
 * editor, not with a registry). It plays nothing: it reads the app's hand-off JSON, returns to
 * com.renralia.activity.VLUnityNavigateActivity as a finished scene would, and closes.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {

	/** Same literal as VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam(). */
	public static final String EXTRA_UNITY_DATA = "unity_data";
	private static final String NAVIGATE_ACTIVITY = "com.renralia.activity.VLUnityNavigateActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String handed = getIntent().getStringExtra(EXTRA_UNITY_DATA);
		Log.d("UnityPlayerActivity", "handed: " + handed);
		Intent back = new Intent();
		back.setClassName(this, NAVIGATE_ACTIVITY);
		back.putExtra(EXTRA_UNITY_DATA, answer(handed).toString());
		startActivity(back);
		finish();
	}

	/**
	 * The scene handed in counts as read to the end: scenario_id is echoed and clear_flag is "1" when
	 * one was given; the user returns to the story select; no next season or story type is named.
	 */
	static JSONObject answer(String handed) {
		JSONObject result = new JSONObject();
		try {
			JSONObject in = new JSONObject(handed == null ? "{}" : handed);
			String scenarioId = in.optString("scenario_id", "");
			result.put("return_view_name", "story_select");
			result.put("scenario_id", scenarioId);
			result.put("clear_flag", scenarioId.length() > 0 ? "1" : "0");
			result.put("movie_file_name", "");
			String[] flags = { "free_play_end_flag", "next_free_play_flag", "banner_release_flag",
					"one_end_clear_flag", "album_image_release_flag" };
			for (String flag : flags) {
				result.put(flag, "0");
			}
		} catch (JSONException e) {
			Log.d("UnityPlayerActivity", "bad hand-off: " + e);
		}
		return result;
	}
}
