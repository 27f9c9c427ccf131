/*
 * Writes debug and error lines to the Android log under a single tag. The start, end and error
 * forms put the calling class and method in front of the text, and they find that caller by
 * walking the stack. caller() reads a fixed frame depth, so it works only when a public log method
 * calls it directly.
 */
package com.renralia.util;

import android.content.Context;
import android.util.Log;

/**
 * デバッグログ出力クラス
 */
public final class VLLogUtil {

	private static final String TAG = "VL";

	private VLLogUtil() {
	}

	/** メソッド開始ログ */
	public static void logMethodStart() {
		Log.d(TAG, caller() + " start");
	}

	/** メソッド開始ログ(呼び出し元オブジェクト付き) */
	public static void logMethodStart(Object obj) {
		Log.d(TAG, caller() + " start : " + obj);
	}

	/** メソッド終了ログ */
	public static void logMethodEnd() {
		Log.d(TAG, caller() + " end");
	}

	/** メソッド終了ログ(呼び出し元オブジェクト付き) */
	public static void logMethodEnd(Object obj) {
		Log.d(TAG, caller() + " end : " + obj);
	}

	/** メソッドエラーログ */
	public static void logMethodError(Object obj) {
		Log.e(TAG, caller() + " error : " + obj);
	}

	/** デバッグログ */
	public static void logD(String message) {
		Log.d(TAG, message);
	}

	/** ラベルと値のデバッグログ */
	public static void logD(String label, Object value) {
		Log.d(TAG, label + value);
	}

	/** デバッグログ(Context付きの呼び出し形式) */
	public static void logD(Context context, String message) {
		// The context is ignored, so this form logs exactly as logD(String) does.
		Log.d(TAG, message);
	}

	/**
	 * The caller of the public log method: frame 0 is this method, 1 the log method, 2 its caller.
	 */
	private static String caller() {
		StackTraceElement[] trace = new Throwable().getStackTrace();
		// getStackTrace may return fewer frames than expected. In that case the prefix is empty
		// instead of the lookup throwing.
		if (trace.length < 3) {
			return "";
		}
		// Example: when method run of class a.B calls logMethodStart(), the log shows "a.B#run
		// start".
		return trace[2].getClassName() + "#" + trace[2].getMethodName();
	}
}
