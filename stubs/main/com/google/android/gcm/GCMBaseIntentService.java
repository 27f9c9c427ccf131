/*
 * Stand-in for the old GCM client library's com.google.android.gcm.GCMBaseIntentService (not on Maven
 * Central). An IntentService that routes a registration intent to onRegistered / onUnregistered /
 * onError and every other intent to onMessage; it talks to no server.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	private static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

	/** Sender ids given by the app, kept as given. */
	protected final String[] senderIds;

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
		this.senderIds = senderIds;
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		Context context = getApplicationContext();
		if (ACTION_REGISTRATION.equals(intent.getAction())) {
			String registrationId = intent.getStringExtra("registration_id");
			if (registrationId != null) {
				onRegistered(context, registrationId);
			} else if (intent.getStringExtra("unregistered") != null) {
				onUnregistered(context, intent.getStringExtra("unregistered"));
			} else {
				onError(context, intent.getStringExtra("error"));
			}
		} else {
			onMessage(context, intent);
		}
	}
}
