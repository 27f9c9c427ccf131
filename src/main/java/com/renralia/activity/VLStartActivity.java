package com.renralia.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.renralia.application.VLKoiApp;
import com.renralia.define.VLView;

/**
 * スプラッシュ画面. Reports the app start, then moves on to the opening movie.
 */
public abstract class VLStartActivity extends AbstractVLActivity {

	/** Extra that GCMIntentService puts on the notification's Intent. */
	private static final String EXTRA_NOTIFICATION = "notification";

	/**
	 * アプリ名の文字列リソース. It is also the id of the push notification.
	 * @return リソース
	 */
	protected abstract int getAppNameId();

	@Override
	protected void create(Bundle savedInstanceState) {
		// アプリ起動時の計測
		VLKoiApp.adx().reportAdAppStartCheck();
		VLKoiApp.remarketing().reportAppStart();

		// Opened from the notification: it has done its job, so take it off the status bar.
		if (getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false)) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(getAppNameId());
		}

		this.startActivity(VLView.MOVIE);
		this.finish();
	}
}
