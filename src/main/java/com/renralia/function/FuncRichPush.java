package com.renralia.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renralia.application.VLKoiApp;
import com.renralia.define.VLView;
import com.renralia.g.snjit.en.R;

/**
 * Rich push: a message whose extra "rich" is "1" is shown as a popup screen (RichPushActivity)
 * instead of a toast. Extras: "title" (header), "message" (body), "image" (1..7, thum_push_00N),
 * "reserve_id" (reported when the user starts the app from the popup).
 */
public class FuncRichPush {

	/** Extra that marks a rich push, and its value. */
	public static final String EXTRA_RICH = "rich";
	private static final String RICH_ON = "1";

	private static final int[] IMAGES = {
		R.drawable.thum_push_001, R.drawable.thum_push_002, R.drawable.thum_push_003, R.drawable.thum_push_004,
		R.drawable.thum_push_005, R.drawable.thum_push_006, R.drawable.thum_push_007 };

	private FuncRichPush() {
	}

	/**
	 * @return true when the push carries "rich"="1"
	 */
	public static boolean isShow(Context context, Intent intent) {
		return RICH_ON.equals(intent.getStringExtra(EXTRA_RICH));
	}

	/**
	 * Opens the popup screen in a new task, handing it the push extras.
	 */
	public static void show(Context context, Intent intent) {
		Intent popup = new Intent(context, RichPushActivity.class);
		if (intent.getExtras() != null) {
			popup.putExtras(intent.getExtras());
		}
		popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(popup);
	}

	/**
	 * The popup: start opens the app's start screen and reports the open, stop closes it.
	 */
	public static class RichPushActivity extends Activity {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			setContentView(land ? R.layout.riched_push_information_land : R.layout.riched_push_information);

			final Intent intent = getIntent();
			((TextView) findViewById(R.id.header_text)).setText(intent.getStringExtra("title"));
			((TextView) findViewById(R.id.body_text)).setText(intent.getStringExtra("message"));
			int image;
			try {
				image = Integer.parseInt(intent.getStringExtra("image"));
			} catch (NumberFormatException e) {
				image = 1;
			}
			((ImageView) findViewById(R.id.push_image)).setImageResource(IMAGES[Math.max(0, Math.min(IMAGES.length - 1, image - 1))]);

			findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FuncPushOpenResult.pushOpenResult(getApplicationContext(), intent.getStringExtra("reserve_id"));
					Intent start = new Intent();
					start.setClassName(getApplicationContext(), VLKoiApp.getResourceString(VLView.START));
					start.setAction(Intent.ACTION_MAIN);
					start.addCategory(Intent.CATEGORY_LAUNCHER);
					start.putExtra("notification", true);
					startActivity(start);
					finish();
				}
			});
			findViewById(R.id.stop_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
}
