/*
 * Stand-in for the VLink SDK class com.renralia.vlink.sdk.VLinkManager (remote API unknown, not on
 * Maven Central). Only the member the app calls; nothing is sent: each call is logged and kept in CALLS.
 */
package com.renralia.vlink.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VLinkManager {

	/** Calls received, in order: {platformId, contentsId, dlapUid}. */
	public static final List<String[]> CALLS = Collections.synchronizedList(new ArrayList<String[]>());

	private VLinkManager() {
	}

	public static void accessVLinkAPI(Context context, String platformId, String contentsId, String dlapUid) {
		Log.d("VLinkManager", platformId + " " + contentsId + " " + dlapUid);
		CALLS.add(new String[] { platformId, contentsId, dlapUid });
	}
}
