/*
 * Sends this device's VID to the server. The VID is created as a random UUID the first time it is
 * needed and is saved in user preferences. getDao builds an anonymous CGI DAO whose putParam calls
 * getVid, so building the request is what creates and stores the VID on first use. postExecute
 * does nothing, and no indicator is shown.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLTopActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLCgi;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLUserPref;

import java.util.UUID;

/**
 * VID登録タスク<br>
 * 端末毎のVID (初回に生成して保存) をサーバーに登録する。
 */
public class VLVidRegisterTask extends AbstractVLDaoAsyncTask<Boolean> {

	/** VIDのパラメータ名 */
	private static final String VID = "vid";

	public VLVidRegisterTask(VLTopActivity activity) {
		super(activity);
	}

	public VLVidRegisterTask(VLVidRegisterTask task) {
		super(task);
	}

	/**
	 * 保存済みのVIDを取得する (無ければ生成して保存する)
	 * @return VID
	 */
	public static synchronized String getVid() {
		// An empty stored value means no VID exists yet. Because the method is static
		// synchronized, two threads calling it at once cannot each make and save a different UUID.
		String vid = VLUserPref.getVid();
		if (vid.length() == 0) {
			// A random version-4 UUID is stored, and every later call returns this same string.
			vid = UUID.randomUUID().toString();
			VLUserPref.setVid(vid);
		}
		return vid;
	}

	@Override
	protected void postExecute(Boolean result) {
		// 登録済み: 保存済みのVIDをそのまま使う
	}

	@Override
	protected IVLDao<Boolean> getDao() {
		return new AbstractVLCgiDao<Boolean>() {
			@Override
			protected VLCgi getCgi() {
				return VLCgi.APPLI_VID_REGISTER;
			}

			@Override
			protected void putParam(VLJSONObject request) {
				super.putParam(request);
				// The VID is read or created at the moment the request is built, under the name
				// "vid", after the common parameters.
				request.put(VID, getVid());
			}

			@Override
			protected Boolean read(VLJSONObject data) {
				// Any non-null response data counts as success, and postExecute does not look at
				// the value.
				return data == null ? null : Boolean.TRUE;
			}
		};
	}

	@Override
	protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
		return new VLVidRegisterTask(this);
	}

	@Override
	protected boolean isSetIndicator() {
		// No indicator is shown or removed for this call, but a failure still brings up the retry
		// dialog.
		return false;
	}

	@Override
	protected boolean isRemoveIndicator() {
		return false;
	}

	@Override
	protected boolean isRetryDialog() {
		return true;
	}
}
