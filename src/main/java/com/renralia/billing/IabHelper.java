package com.renralia.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;

/**
 * Binds Google Play's in-app billing service (API v3) for one purchase: setup, buy flow, lookup
 * of an owned item, dispose.
 */
public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

	private static final int API_VERSION = 3;
	private static final String ITEM_TYPE_INAPP = "inapp";
	private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
	private static final String VENDING_PACKAGE = "com.android.vending";

	/** Keys of the bundles the service returns. */
	private static final String RESPONSE_CODE = "RESPONSE_CODE";
	private static final String BUY_INTENT = "BUY_INTENT";
	private static final String ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
	private static final String DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	private static final String SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	private static final String CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

	/**
	 * Called on the main thread once setup has finished, successfully or not.
	 */
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	private final Context context;
	private ServiceConnection connection;
	private IInAppBillingService service;
	private boolean bound;

	public IabHelper(Context context) {
		this.context = context;
	}

	/**
	 * Binds the service and checks that in-app items are supported. A refused bind, a null
	 * binder, a RemoteException or a non-zero code all end in a failed result.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				IabResult result;
				service = (binder == null) ? null : IInAppBillingService.Stub.asInterface(binder);
				if (service == null) {
					result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service not available.");
				} else {
					try {
						int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
						result = new IabResult(response, "isBillingSupported: " + response);
					} catch (RemoteException e) {
						result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, e.toString());
					}
				}
				if (result.isFailure()) {
					service = null;
				}
				VLLogUtil.logD("IabSetup : ", result.toString());
				listener.onIabSetupFinished(result);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				service = null;
			}
		};

		Intent intent = new Intent(BIND_ACTION).setPackage(VENDING_PACKAGE);
		try {
			bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			bound = false;
		}
		if (!bound) {
			// Reported like a connection, after the caller's current step has finished.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service not bound."));
				}
			});
		}
	}

	/**
	 * Opens Play's purchase screen; its result reaches activity.onActivityResult with requestCode.
	 *
	 * @return 0 when the screen was opened, 7 when the item is already owned, 6 for every failure
	 */
	public int startBuyFlow(Activity activity, String sku, int requestCode, String developerPayload) {
		if (service == null) {
			return BILLING_RESPONSE_RESULT_ERROR;
		}
		try {
			Bundle buyBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, developerPayload);
			int response = getResponseCode(buyBundle);
			VLLogUtil.logD("getBuyIntent : ", String.valueOf(response));
			if (response == BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
				return response;
			}
			PendingIntent pendingIntent = (buyBundle == null) ? null : (PendingIntent) buyBundle.getParcelable(BUY_INTENT);
			if (response != BILLING_RESPONSE_RESULT_OK || pendingIntent == null) {
				return BILLING_RESPONSE_RESULT_ERROR;
			}
			activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
			return BILLING_RESPONSE_RESULT_OK;
		} catch (RemoteException e) {
			return BILLING_RESPONSE_RESULT_ERROR;
		} catch (IntentSender.SendIntentException e) {
			return BILLING_RESPONSE_RESULT_ERROR;
		}
	}

	/**
	 * Looks the item up among the purchases Play holds for this app.
	 *
	 * @return the purchase, or null when it is not owned or the lookup fails
	 */
	public IabPurchase checkPurchasedItem(String sku) {
		if (service == null) {
			return null;
		}
		String token = null;
		try {
			do {
				Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, token);
				if (getResponseCode(owned) != BILLING_RESPONSE_RESULT_OK) {
					return null;
				}
				ArrayList<String> skus = owned.getStringArrayList(ITEM_LIST);
				ArrayList<String> data = owned.getStringArrayList(DATA_LIST);
				ArrayList<String> signatures = owned.getStringArrayList(SIGNATURE_LIST);
				if (skus == null || data == null || signatures == null) {
					return null;
				}
				for (int i = 0; i < skus.size() && i < data.size() && i < signatures.size(); i++) {
					if (skus.get(i).equals(sku)) {
						return new IabPurchase(data.get(i), signatures.get(i));
					}
				}
				token = owned.getString(CONTINUATION_TOKEN);
			} while (token != null && token.length() > 0);
		} catch (RemoteException e) {
			VLLogUtil.logD("getPurchases : ", e.toString());
		}
		return null;
	}

	/**
	 * Unbinds the service if it was bound.
	 */
	public void dispose() {
		if (bound) {
			try {
				context.unbindService(connection);
			} catch (IllegalArgumentException e) {
				VLLogUtil.logD("unbindService : ", e.toString());
			}
		}
		bound = false;
		service = null;
		connection = null;
	}

	/**
	 * Play sends the code as an Integer or a Long; a missing code means OK.
	 */
	private static int getResponseCode(Bundle bundle) {
		Object code = (bundle == null) ? Integer.valueOf(BILLING_RESPONSE_RESULT_ERROR) : bundle.get(RESPONSE_CODE);
		if (code == null) {
			return BILLING_RESPONSE_RESULT_OK;
		}
		if (code instanceof Number) {
			return ((Number) code).intValue();
		}
		return BILLING_RESPONSE_RESULT_ERROR;
	}
}
