/*
 * Base for DAOs that call one server CGI. access() builds an empty request JSON, lets putParam
 * fill it, passes its text through VLSecurityUtil.pass and POSTs the result as a single form
 * field. The reply body goes through VLSecurityUtil.decode and is parsed as the envelope, and the
 * envelope's flags are checked before its data object is handed to the subclass's read(). post,
 * open and readBody are public static helpers that make up the HTTP layer on their own: open sets
 * both timeouts, and readBody rejects any status but 200. Subclasses supply getCgi and read, and
 * may override putParam.
 */
package com.renralia.dao;

import com.renralia.application.VLKoiApp;
import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLResource;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLSecurityUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * CGIアクセスDAO基底クラス<br>
 * リクエストJSONをフォーム項目"ada"でPOSTし、応答の封筒 {"result","maintenance_flag","update_flag","data"}
 * から"data"を取り出してread()に渡す。
 * @param <T> 取得結果の型
 */
public abstract class AbstractVLCgiDao<T> implements IVLDao<T> {

	/** 応答の中身のキー */
	private static final String DATA = "data";

	/** 応答のmaintenance_flagが"1"の場合に投げる例外 */
	public static class VLMaintenanceException extends IOException {
	}

	/**
	 * アクセスするCGIを取得する
	 * @return CGI
	 */
	protected abstract VLCgi getCgi();

	/**
	 * 応答データを読み込む
	 * @param data 応答データ (無い場合null)
	 * @return 取得結果
	 */
	protected abstract T read(VLJSONObject data);

	/**
	 * リクエストパラメータを設定する (dlap_uid, season_id)
	 * @param request リクエストJSON
	 */
	protected void putParam(VLJSONObject request) {
		request.put(VLCgiParam.DLAP_UID.getParam(), VLUserPref.getDlapUid());
		request.put(VLCgiParam.SEASON_ID.getParam(), VLPlayPref.getSeasonId());
	}

	@Override
	public T access() throws Exception {
		// create never returns null, so this always gives a JSON object for putParam to fill; an
		// override of putParam that skips super sends neither dlap_uid nor season_id.
		final VLJSONObject request = VLJSONObject.create("{}");
		putParam(request);
		final Map<String, String> form = new HashMap<String, String>();
		form.put(VLCgiParam.JSON_SEND_DATA.getParam(), VLSecurityUtil.pass(request.toString()));
		// A reply that does not parse becomes an empty envelope through create; its missing flags
		// read as false, so it ends in the result IOException rather than a parse error.
		final VLJSONObject envelope = VLJSONObject.create(VLSecurityUtil.decode(post(getCgi().getUrl(), form)));
		// Maintenance is checked before result, so a reply with maintenance_flag set raises
		// VLMaintenanceException even when result is also true.
		if (envelope.getStringToBoolean(VLCgiParam.MAINTENANCE_FLAG)) {
			throw new VLMaintenanceException();
		}
		if (!envelope.getStringToBoolean(VLCgiParam.RESULT)) {
			throw new IOException("result is not true: " + getCgi());
		}
		// getJSONObject gives null when data is absent or is not an object, so read() receives
		// null in that case.
		return read(envelope.getJSONObject(DATA));
	}

	/**
	 * フォームをPOSTして応答本文を返す
	 * @param url  URL
	 * @param form フォーム項目 (null値は空文字)
	 * @return 応答本文 (UTF-8)
	 * @throws IOException 通信失敗、またはHTTP 200以外
	 */
	public static String post(String url, Map<String, String> form) throws IOException {
		final StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : form.entrySet()) {
			// The '&' goes only between pairs; HashMap keeps no fixed order, so fields may be sent
			// in any order.
			if (body.length() > 0) {
				body.append('&');
			}
			// A null value is sent as an empty value, giving "key=" in the body.
			final String value = entry.getValue() == null ? "" : entry.getValue();
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		// disconnect runs in finally, whether writing, the status check or reading fails.
		final HttpURLConnection connection = open(url);
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			final OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			// The request body is complete before readBody asks for the response.
			out.close();
			return new String(readBody(connection), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * タイムアウト設定済みの接続を開く
	 * @param url URL
	 * @return 接続
	 * @throws IOException 接続失敗
	 */
	public static HttpURLConnection open(String url) throws IOException {
		// HttpURLConnection takes both timeouts in milliseconds; a non-numeric resource value
		// throws NumberFormatException before any connection is opened.
		final int timeout = Integer.parseInt(VLKoiApp.getResourceString(VLResource.TIMEOUT));
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		return connection;
	}

	/**
	 * 応答本文を読み込む
	 * @param connection 接続
	 * @return 応答本文
	 * @throws IOException 読込失敗、またはHTTP 200以外
	 */
	public static byte[] readBody(HttpURLConnection connection) throws IOException {
		// Any status other than 200 throws, with the URL in the message so the failing CGI can be
		// told apart.
		final int status = connection.getResponseCode();
		if (status != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + status + ": " + connection.getURL());
		}
		final InputStream in = connection.getInputStream();
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			int length;
			// Copies the stream in 4096-byte chunks into a growing buffer.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
