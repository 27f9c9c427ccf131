/*
 * Names each server CGI and page. Each URL is the base URL plus "/cgi/" plus the lower-cased
 * constant name, so APPLI_GET_SEASON_LIST gives base + "/cgi/appli_get_season_list". The base URL
 * joins the current environment's domain, the content sub-domain resource and the language suffix,
 * so the same constant resolves differently by environment and language. getUrlWithParam adds the
 * user and play state as a query string.
 */
package com.renralia.define;

import android.net.Uri;

import com.renralia.application.VLKoiApp;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLStringUtil;

/**
 * CGIのURLを管理する定数クラス
 * URLは ベースURL + "/cgi/" + 定数名の小文字
 */
public enum VLCgi {
	APPLI_GET_DOWNLOAD_LIST,
	APPLI_GET_STORY_SELECT,
	APPLI_GET_EXTRA_STORY,
	APPLI_GET_BUNDLE_STORY,
	APPLI_GET_SEASON_LIST,
	APPLI_POPUP_POLICY_REGIST,
	APPLI_VID_REGISTER,
	APPLI_DEVICE_REGISTER_EX,
	APPLI_ERROR_REPORT,
	APPLI_PUSH_OPEN_RESULT,
	CONFIRM_RECEIPT_START,
	CONFIRM_RECEIPT_FINISH,
	CONFIRM_RECEIPT_DEBUG,
	VIEW_ALBUM,
	VIEW_CHAPTER,
	VIEW_INQUIRE,
	VIEW_INTRODUCTION,
	VIEW_MAINTENANCE,
	VIEW_NEWS_RENEWAL,
	VIEW_TIPS,
	VIEW_TRANSLATION_REVIEW,
	VIEW_HELP_FAQ,
	VIEW_HELP_HOWTO,
	VIEW_HELP_INQUIRE,
	VIEW_HELP_TRANSFER,
	VIEW_HELP_NAME,
	VIEW_HELP_MAIL,
	VIEW_HELP_BGM,
	VIEW_PRIVACY;

	/**
	 * コンテンツのベースURLを取得(環境のドメイン + "/" + サブドメイン + 言語接尾辞)
	 * 
	 * @return 例 "http://localhost:18431/snjit.en"
	 */
	public static String getBaseUrl() {
		return VLKoiApp.getContext().getEnvironment().getDomain() + "/"
				+ VLKoiApp.getResourceString(VLResource.CONTENTS_SUB_DOMAIN) + VLLanguage.getDomainSuffix();
	}

	/**
	 * CGIのURLを取得
	 * 
	 * @return URL
	 */
	public String getUrl() {
		return getBaseUrl() + "/cgi/" + VLStringUtil.toLowerCase(name());
	}

	/**
	 * ユーザー・プレイ中の情報をパラメータにつけたURLを取得
	 * 
	 * @return パラメータ付きURL
	 */
	public String getUrlWithParam() {
		// Only ENGLISH gives "en"; every other language sends "ja".
		String tf = (VLLanguage.getLanguage() == VLLanguage.ENGLISH) ? "en" : "ja";
		// Each value is URI-encoded, and a null one is sent empty, so a missing season id leaves
		// that parameter with no value.
		return getUrl() + "?" + VLCgiParam.DLAP_UID.getParam() + "=" + encode(VLUserPref.getDlapUid())
				+ "&" + VLCgiParam.SEASON_ID.getParam() + "=" + encode(VLPlayPref.getSeasonId())
				+ "&" + VLCgiParam.GSTORY_TYPE_ID.getParam() + "=" + encode(VLPlayPref.getGstoryTypeId())
				+ "&" + VLCgiParam.TF.getParam() + "=" + tf;
	}

	private static String encode(String value) {
		return (value == null) ? "" : Uri.encode(value);
	}
}
