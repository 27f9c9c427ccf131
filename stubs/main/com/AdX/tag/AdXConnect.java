/*
 * Stand-in for the AdX tracking SDK class com.AdX.tag.AdXConnect (not on Maven Central). Only the two
 * members the app calls; nothing is sent: each call is logged and kept in CALLS.
 */
package com.AdX.tag;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdXConnect {

	/** Calls received, in order: {"connect", update, logLevel} or {"event", event, data, currency}. */
	public static final List<String[]> CALLS = Collections.synchronizedList(new ArrayList<String[]>());

	private static final AdXConnect INSTANCE = new AdXConnect();

	private AdXConnect() {
	}

	public static AdXConnect getAdXConnectInstance(Context context, boolean update, int logLevel) {
		return keep(new String[] { "connect", String.valueOf(update), String.valueOf(logLevel) });
	}

	public static AdXConnect getAdXConnectEventInstance(Context context, String event, String data, String currency) {
		return keep(new String[] { "event", event, data, currency });
	}

	private static AdXConnect keep(String[] call) {
		Log.d("AdXConnect", Arrays.toString(call));
		CALLS.add(call);
		return INSTANCE;
	}
}
