/*
 * Stand-in for Google's conversion tracking SDK class
 * com.google.ads.conversiontracking.AdWordsRemarketingReporter (not on Maven Central). Only the member
 * the app calls; nothing is sent: each report is logged and kept in REPORTS.
 */
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdWordsRemarketingReporter {

	/** Reports received, in order: {conversionId, copy of the params map}. */
	public static final List<Object[]> REPORTS = Collections.synchronizedList(new ArrayList<Object[]>());

	private AdWordsRemarketingReporter() {
	}

	public static void reportWithConversionId(Context context, String conversionId, Map<String, Object> params) {
		Log.d("AdWordsRemarketing", conversionId + " " + params);
		REPORTS.add(new Object[] { conversionId, new HashMap<String, Object>(params) });
	}
}
