/*
 * Keys of data passed to and from Unity. The no-argument constructor uses the lower-cased constant
 * name, so NEXT_SEASON_ID becomes "next_season_id"; PUT_EXTRA_UNITY_DATA is given "unity_data"
 * explicitly.
 */
package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * Unityとの受け渡しデータのキーを管理するクラス
 * value指定しない項目は項目名を小文字にした文字列
 */
public enum VLUnityParam {
	/** Intentに載せるJSONデータ */
	PUT_EXTRA_UNITY_DATA("unity_data"),
	/** Unityからの戻り値 */
	NEXT_SEASON_ID,
	NEXT_GSTORY_TYPE_ID,
	CLEAR_FLAG,
	FREE_PLAY_END_FLAG,
	NEXT_FREE_PLAY_FLAG,
	RETURN_VIEW_NAME,
	MOVIE_FILE_NAME,
	BANNER_RELEASE_FLAG,
	ONE_END_CLEAR_FLAG,
	ALBUM_IMAGE_RELEASE_FLAG,
	SCENARIO_ID,
	/** Unityへの引き渡し */
	SEASON_ID,
	GSTORY_TYPE_ID,
	SCORE,
	BRANCH_SCORE,
	FIRST_NAME,
	LAST_NAME,
	DLAP_UID;

	private String param;

	private VLUnityParam() {
		param = VLStringUtil.toLowerCase(name());
	}

	private VLUnityParam(String param) {
		this.param = param;
	}

	public String getParam() {
		return param;
	}
}
