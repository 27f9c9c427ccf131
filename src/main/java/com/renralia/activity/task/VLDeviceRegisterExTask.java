/*
 * Registers the device with APPLI_DEVICE_REGISTER_EX. It sends the device id, push token, app and
 * OS versions, model, locale and local time. The returned DLAP UID is stored in VLUserPref, which
 * is where VLUnityActivity later reads it, and then DOWNLOAD opens. A null response or a failed
 * call goes through the base class's retry dialog.
 */
package com.renralia.activity.task;

import android.os.Build;
import android.provider.Settings;

import com.renralia.activity.VLTopActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLView;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 端末登録タスク<br>
 * 端末情報を登録し、返されたDLAP UIDを保存してダウンロード画面へ遷移する。
 */
public class VLDeviceRegisterExTask extends AbstractVLDaoAsyncTask<String> {
	/**
	 * This is kept with its VLTopActivity type next to the base class field.
	 */
	private VLTopActivity activity;

	public VLDeviceRegisterExTask(VLTopActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public VLDeviceRegisterExTask(VLDeviceRegisterExTask task) {
		super(task);
		// The base copy constructor copies only its own fields, so a retry needs this line to keep
		// the screen.
		this.activity = task.activity;
	}

	@Override
	protected void postExecute(String dlapUid) {
		VLUserPref.setDlapUid(dlapUid);
		activity.startActivity(VLView.DOWNLOAD);
	}

	@Override
	protected IVLDao<String> getDao() {
		return new AbstractVLCgiDao<String>() {
			@Override
			protected VLCgi getCgi() {
				return VLCgi.APPLI_DEVICE_REGISTER_EX;
			}

			@Override
			protected void putParam(VLJSONObject request) {
				super.putParam(request);
				String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
				// ANDROID_ID can be null or empty, and then the id from VLVidRegisterTask.getVid
				// is sent instead.
				if (device == null || device.length() == 0) {
					device = VLVidRegisterTask.getVid();
				}
				// If the package lookup fails, the version stays an empty string and registration
				// still goes ahead.
				String version = "";
				try {
					version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
				} catch (Exception e) {
					VLLogUtil.logMethodError(e);
				}
				// The default locale is read once so language and country come from the same
				// locale; getCountry gives an empty string when none is set.
				final Locale locale = Locale.getDefault();
				request.put(VLCgiParam.DEVICE_IDENTIFIER_KEY.getParam(), device);
				request.put(VLCgiParam.PUSH_TOKEN.getParam(), VLUserPref.getPushToken());
				request.put(VLCgiParam.APL_VER.getParam(), version);
				request.put(VLCgiParam.OS_VER.getParam(), Build.VERSION.RELEASE);
				request.put(VLCgiParam.DEVICE_NAME.getParam(), Build.MODEL);
				request.put(VLCgiParam.LANGUAGE_CODE.getParam(), locale.getLanguage());
				request.put(VLCgiParam.COUNTRY_CODE.getParam(), locale.getCountry());
				// Locale.US keeps the digits ASCII whatever the device language is; the time is
				// local and no zone is sent.
				request.put(VLCgiParam.DEVICE_TIME.getParam(),
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
			}

			@Override
			protected String read(VLJSONObject data) {
				// A null response becomes a null result, which the base class treats as a failure.
				return data == null ? null : data.getString(VLCgiParam.DLAP_UID);
			}
		};
	}

	@Override
	protected AbstractVLDaoAsyncTask<String> getInstance() {
		return new VLDeviceRegisterExTask(this);
	}

	@Override
	protected boolean isSetIndicator() {
		// This task shows no indicator itself, but the true below makes the base class remove one
		// on both success and failure.
		return false;
	}

	@Override
	protected boolean isRemoveIndicator() {
		return true;
	}

	@Override
	protected boolean isRetryDialog() {
		return true;
	}
}
