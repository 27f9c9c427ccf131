package com.renralia.function;

import android.content.Context;

import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;
import com.renralia.util.VLLogUtil;

/**
 * Reports to the server that the user opened a push message.
 */
public class FuncPushOpenResult {

	private FuncPushOpenResult() {
	}

	/**
	 * Posts reserve_id to APPLI_PUSH_OPEN_RESULT on a background thread. A message without a
	 * reserve id has nothing to report. Failures are only logged.
	 */
	public static void pushOpenResult(Context context, final String reserveId) {
		if (reserveId == null || reserveId.length() == 0) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					new PushOpenResultDao(reserveId).access();
				} catch (Exception e) {
					VLLogUtil.logD("pushOpenResult failed : ", e.toString());
				}
			}
		}).start();
	}

	private static class PushOpenResultDao extends AbstractVLCgiDao<Boolean> {
		private final String reserveId;

		PushOpenResultDao(String reserveId) {
			this.reserveId = reserveId;
		}

		@Override
		protected VLCgi getCgi() {
			return VLCgi.APPLI_PUSH_OPEN_RESULT;
		}

		@Override
		protected void putParam(VLJSONObject request) {
			super.putParam(request);
			request.put(VLCgiParam.RESERVE_ID.getParam(), reserveId);
		}

		@Override
		protected Boolean read(VLJSONObject data) {
			return Boolean.TRUE;
		}
	}
}
