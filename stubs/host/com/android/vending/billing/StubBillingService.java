/*
 * Stand-in for Google Play's in-app billing service (v3 AIDL com.android.vending.billing.
 * IInAppBillingService; the real one lives in the Play Store app). Tests register it as the binder
 * for the BIND action. It answers unpaid: billing is supported, a buy opens a purchase screen whose
 * result is a cancel, and nothing is owned. Only test code can set PAID (this file is on the test
 * path only); then the purchase screen returns a purchase carrying the developer payload it was
 * given, and that purchase is listed as owned.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StubBillingService extends IInAppBillingService.Stub {

	/** Set by tests only: true makes a buy succeed. */
	public static volatile boolean PAID = false;

	private static final int OK = 0;
	private static final int USER_CANCELED = 1;
	private static final int ERROR = 6;
	private static final int ITEM_NOT_OWNED = 8;

	private final Context context;
	/** The purchase made in PAID mode: {sku, purchase data JSON, signature}. */
	private String[] purchase;
	private Intent lastResult;

	public StubBillingService(Context context) {
		this.context = context;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return OK;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent result = new Intent();
		if (PAID) {
			JSONObject data = new JSONObject();
			try {
				data.put("packageName", packageName);
				data.put("productId", sku);
				data.put("purchaseState", 0);
				data.put("developerPayload", developerPayload);
				data.put("purchaseToken", "token-" + developerPayload);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			purchase = new String[] { sku, data.toString(), "stub-signature" };
			result.putExtra("RESPONSE_CODE", OK);
			result.putExtra("INAPP_PURCHASE_DATA", purchase[1]);
			result.putExtra("INAPP_DATA_SIGNATURE", purchase[2]);
		} else {
			result.putExtra("RESPONSE_CODE", USER_CANCELED);
		}
		lastResult = result;
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", OK);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
				new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending"), PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	/**
	 * The Intent the purchase screen of the last getBuyIntent returns; never null. Tests deliver
	 * it to onActivityResult.
	 */
	public Intent getBuyResult() {
		return lastResult != null ? lastResult : new Intent().putExtra("RESPONSE_CODE", USER_CANCELED);
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		if (PAID && purchase != null) {
			skus.add(purchase[0]);
			data.add(purchase[1]);
			signatures.add(purchase[2]);
		}
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", OK);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return ITEM_NOT_OWNED;
	}

	/** The members below are not used by the app; they answer as an unsupported call. */
	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
		return error();
	}

	@Override
	public int stub(int apiVersion, String packageName, String type) {
		return ERROR;
	}

	@Override
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
			String type, String developerPayload) {
		return error();
	}

	@Override
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
			String developerPayload, Bundle extraParams) {
		return error();
	}

	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
			Bundle extraParams) {
		return error();
	}

	@Override
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
		return ERROR;
	}

	private static Bundle error() {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", ERROR);
		return bundle;
	}
}
