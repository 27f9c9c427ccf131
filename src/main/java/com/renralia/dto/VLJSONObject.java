/*
 * Wraps org.json's JSONObject so callers read missing values as null, false or 0 instead of
 * catching JSONException. create never returns null. The getters take plain keys or VLCgiParam and
 * VLUnityParam constants, which forward their parameter names. put is the only mutator, and it
 * rethrows JSONException as VLRuntimeException.
 */
package com.renralia.dto;

import com.renralia.define.VLCgiParam;
import com.renralia.define.VLUnityParam;
import com.renralia.exception.VLRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JSONObjectのラッパー
 * 値がない場合は例外ではなくnull(booleanはfalse、intは0)を返す
 */
public class VLJSONObject {

	private JSONObject json;

	private VLJSONObject(JSONObject json) {
		this.json = json;
	}

	/**
	 * 文字列から生成する。nullや不正な文字列は空のオブジェクト
	 * 
	 * @param str JSON文字列
	 * @return インスタンス(nullにはならない)
	 */
	public static VLJSONObject create(String str) {
		if (str != null) {
			try {
				return new VLJSONObject(new JSONObject(str));
			} catch (JSONException e) {
				// falls through to an empty object
			}
		}
		return new VLJSONObject(new JSONObject());
	}

	public String getString(String key) {
		// isNull is true for an absent key and for JSON null, so both give null; other values come
		// back as strings, so the number 3 gives "3".
		return (json.isNull(key)) ? null : json.optString(key);
	}

	public String getString(VLCgiParam param) {
		return getString(param.getParam());
	}

	public String getString(VLUnityParam param) {
		return getString(param.getParam());
	}

	/**
	 * 子オブジェクトを取得
	 * 
	 * @return 子オブジェクト(ない場合はnull)
	 */
	public VLJSONObject getJSONObject(String key) {
		JSONObject child = json.optJSONObject(key);
		// A value that is not an object, such as an array or a string, also gives null.
		return (child == null) ? null : new VLJSONObject(child);
	}

	public VLJSONObject getJSONObject(VLCgiParam param) {
		return getJSONObject(param.getParam());
	}

	/**
	 * 値をbooleanで取得。"true"または0以外の数値がtrue
	 */
	public boolean getStringToBoolean(String key) {
		String value = getString(key);
		if (value == null) {
			return false;
		}
		// "TRUE" and "true" give true; otherwise any number other than zero counts, so "1" and
		// "0.5" give true, while "0", "false" and "yes" give false.
		if ("true".equalsIgnoreCase(value)) {
			return true;
		}
		try {
			return Double.parseDouble(value) != 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean getStringToBoolean(VLCgiParam param) {
		return getStringToBoolean(param.getParam());
	}

	public boolean getStringToBoolean(VLUnityParam param) {
		return getStringToBoolean(param.getParam());
	}

	/**
	 * 値をintで取得(数値の文字列も可、ない場合は0)
	 */
	public int getInt(String key) {
		// optInt gives 0 for an absent key or a value that cannot be read as a number, and cuts a
		// decimal such as 2.9 down to 2.
		return json.optInt(key);
	}

	public int getInt(VLCgiParam param) {
		return getInt(param.getParam());
	}

	/**
	 * キーの一覧を文書の順で取得
	 */
	public List<String> getKeyList() {
		List<String> list = new ArrayList<String>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			list.add(keys.next());
		}
		return list;
	}

	/**
	 * 値を設定する
	 */
	public void put(String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			// JSONObject.put rejects values such as NaN or infinite numbers; the failure surfaces
			// as an unchecked VLRuntimeException.
			throw new VLRuntimeException(e);
		}
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
