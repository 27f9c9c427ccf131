package com.renralia.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.define.VLMessage;
import com.renralia.util.VLLogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Posts form fields to a URL off the main thread and hands the raw body (or a readable error
 * message) to an HttpPostHandler on the main thread.
 */
public class HttpPostTask extends AsyncTask<Void, Void, String> {

	private final Context context;
	private final String url;
	private final HttpPostHandler handler;
	/** true: a spinner is shown while the post runs (only when context is an Activity). */
	private final boolean showProgress;
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private ProgressDialog progressDialog;
	private Exception error;

	public HttpPostTask(Context context, String url, HttpPostHandler handler, boolean showProgress) {
		this.context = context;
		this.url = url;
		this.handler = handler;
		this.showProgress = showProgress;
	}

	/**
	 * Adds one form field; null is sent as an empty value.
	 */
	public void addPostParam(String name, String value) {
		params.put(name, value == null ? "" : value);
	}

	@Override
	protected void onPreExecute() {
		if (showProgress && context instanceof Activity) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	@Override
	protected String doInBackground(Void... unused) {
		try {
			return AbstractVLCgiDao.post(url, params);
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (error == null && response != null) {
			handler.onPostSuccess(response);
		} else {
			VLLogUtil.logD("HttpPostTask failed : ", String.valueOf(error));
			String message = VLMessage.CONNECT_ERROR.getString();
			handler.onPostFailed(message != null ? message : "Connection error.");
		}
	}
}
