/*
 * Maps each screen to the activity class that shows it, and builds Intents for those screens. By
 * default the fully qualified class name is read from resources under "view_" plus the lowercased
 * constant name and loaded by reflection. Some constants override this: BILLING returns a fixed
 * class, and PLAY sends the user to NAME or MAIL while registration data is missing. MAINTENANCE
 * and INQUIRE store a web view URL and then reuse FULL_VIEW's class. A static map finds constants
 * by their name field, which can differ from the resource key.
 */
package com.renralia.define;

import android.content.Intent;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.VLBillingActivity;
import com.renralia.activity.VLUnityActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.exception.VLRuntimeException;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 各画面に対応するViewクラスを管理する定数クラス
 */
public enum VLView implements IVLResource {
	/** スプラッシュ画面 */
	START,
	/** OP動画画面 */
	MOVIE,
	/** トップ画面 */
	TOP,
	/** ダウンロード画面 */
	DOWNLOAD,
	/** ホーム画面 */
	HOME,
	/** シーズン選択画面 */
	SEASON_SELECT,
	/** ストーリー選択画面 */
	STORY_SELECT,
	/** 割り込みポップアップ画面 */
	POP_UP("pop-up") {
		@Override
		protected Class<? extends AbstractVLActivity> getViewClass() {
			// No activity class; the name "pop-up" still maps to this constant in the lookup map.
			return null;
		}
	},
	/** 割り込みポップアップ画面からURL画面遷移の場合のHome画面 */
	POP_UP_CLOSE("pop-up_close") {
		@Override
		protected Class<? extends AbstractVLActivity> getViewClass() {
			return null;
		}
	},
	/** エクストラ選択画面 */
	EXTRA_SELECT,
	/** 購入確認画面 */
	BILLING {
		@Override
		protected Class<? extends AbstractVLActivity> getViewClass() {
			return VLBillingActivity.class;
		}
	},
	/** ゲーム画面 */
	PLAY {
		@Override
		protected Class<? extends AbstractVLActivity> getViewClass() {

			Class<? extends AbstractVLActivity> returnClass;
			VLLogUtil.logD("FirstName : ", VLUserPref.getFirstName());
			VLLogUtil.logD("LastName : ", VLUserPref.getLastName());
			// A missing first or last name sends the user to name registration before play.
			if (VLUserPref.getFirstName().length() == 0 || VLUserPref.getLastName().length() == 0) {

				returnClass = NAME.getViewClass();

			} else {
				VLLogUtil.logD("MailAddress : ", VLUserPref.getMailAddress());
				VLLogUtil.logD("MailRegisterFlag : ", VLUserPref.isMailRegisterFlag());
				VLLogUtil.logD("MailRegisterSkipFlag : ", VLUserPref.isMailRegisterSkipFlag());
				// Goes to the mail screen only when no address is saved, the register flag is set
				// and skip is not set.
				if (VLUserPref.getMailAddress().length() == 0 && VLUserPref.isMailRegisterFlag()
						&& !VLUserPref.isMailRegisterSkipFlag()) {
					// Clears the flag as a side effect, so the next PLAY resolution goes on to
					// VLUnityActivity unless the flag is set again.
					VLUserPref.setMailRegisterFlag(false);
					returnClass = MAIL.getViewClass();

				} else {
					returnClass = VLUnityActivity.class;
				}
			}
			return returnClass;

		}
	},
	/** 設定画面 */
	SETTING,
	/** 名前登録画面 */
	NAME,
	/** メール設定画面 */
	MAIL,
	/** 全画面WebView */
	FULL_VIEW,
	/** メンテナンス画面 */
	MAINTENANCE {
		@Override
		protected Class<? extends AbstractVLActivity> getViewClass() {
			// Stores the maintenance URL in preferences each time the class is resolved, then
			// reuses FULL_VIEW's class.
			VLWebViewPref.setWebViewUrl(VLCgi.VIEW_MAINTENANCE.getUrlWithParam());
			return FULL_VIEW.getViewClass();
		}
	},
	/** エラー画面 */
	ERROR,
	/** お問い合わせ画面 */
	INQUIRE {
		@Override
		protected Class<? extends AbstractVLActivity> getViewClass() {
			// Like MAINTENANCE, but stores the inquiry URL from the application context.
			VLWebViewPref.setWebViewUrl(VLKoiApp.getContext().getInquireUrl());
			return FULL_VIEW.getViewClass();
		}
	},
	/** 翻訳確認画面 */
	TRANSLATION_REVIEW,
	/** まとめ購入画面 */
	BUNDLE_SELECT;

	/**
	 * Keyed by the name field, the lowercased constant name or an explicit string such as
	 * "pop-up", not by Enum.name().
	 */
	private static final Map<String, VLView> map = new LinkedHashMap<String, VLView>();
	static {
		for (VLView activity : EnumSet.allOf(VLView.class)) {
			// activity.name is the field, not the name() method, so POP_UP is found under
			// "pop-up".
			map.put(activity.name, activity);
		}
	}

	private String name;

	private VLView() {
		// E.g. STORY_SELECT becomes "story_select".
		name = VLStringUtil.toLowerCase(name());
	}

	private VLView(String name) {
		this.name = name;
	}

	/**
	 * Viewの文字列からViewを取得する
	 * 
	 * @param key View名
	 * @return 対応するView
	 */
	public static VLView getActivityByName(String key) {
		return map.get(key);
	}

	/**
	 * Viewクラスに対応したIntentを生成
	 * 
	 * @return クラスに対応したIntent
	 */
	public Intent getIntent() {
		// getViewClass can change preferences, for PLAY, MAINTENANCE and INQUIRE, so each call to
		// getIntent may have side effects.
		return new Intent(VLKoiApp.getContext(), getViewClass());
	}

	/**
	 * このクラスに対応するViewの名前を定数から取得
	 * 
	 * @return 対応するViewの名前(String)
	 */
	public String getName() {
		return name;
	}

	/**
	 * このクラスに対応するViewのクラスを定数から取得
	 * 
	 * @return 対応するViewのクラス
	 */
	protected Class<? extends AbstractVLActivity> getViewClass() {
		// Constants without an override go through the resource lookup below.
		return getViewClassByName();
	}

	/**
	 * このクラスに対応するViewのクラスを定数から取得
	 * 
	 * @return 対応するViewのクラス
	 */
	private final Class<? extends AbstractVLActivity> getViewClassByName() {
		VLLogUtil.logMethodStart();
		Class<? extends AbstractVLActivity> clazz = null;
		String className = null;
		try {
			// The key comes from getKey, e.g. HOME gives "view_home", and its value must be a
			// fully qualified class name.
			className = VLKoiApp.getResourceString(this);
			@SuppressWarnings("unchecked")
			Class<? extends AbstractVLActivity> tempClazz = (Class<? extends AbstractVLActivity>) Class
					.forName(className);
			clazz = tempClazz;
		} catch (ClassNotFoundException e) {
			VLLogUtil.logD("view.xmlに定義したクラスが存在しない : ", className);
			// Both failures are logged with the class name and rethrown wrapped in
			// VLRuntimeException.
			throw new VLRuntimeException(e);
		} catch (ClassCastException e) {
			VLLogUtil.logD("view.xmlに定義したクラスがAbstractVLActivityを継承していない : ", className);
			throw new VLRuntimeException(e);
		}
		return clazz;
	}

	@Override
	public String getKey() {
		// Uses Enum.name(), not the name field, so POP_UP's resource key is "view_pop_up" while
		// its lookup name is "pop-up".
		return "view_" + VLStringUtil.toLowerCase(name());
	}
}
