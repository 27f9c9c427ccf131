/*
 * Turns each incoming GCM push into something the user sees. After an action check, onMessage
 * sends a rich-push intent to FuncRichPush.show, or otherwise forwards the message and reserve_id
 * extras to GCMNotificationService, which toasts the text and reports the open. Either way it then
 * posts a status-bar notification whose tap launches the start activity.
 */
package com.renralia.g.snjit.en;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.function.FuncRichPush;

public class GCMIntentService extends GCMBaseIntentService {
    public GCMIntentService() {
        // The sender ID is taken from the application object each time the system constructs this
        // service.
        super(VLKoiApp.getContext().getSenderId());
    }

    /**
     * メッセージ受信時.
     * @param context Context
     * @param intent Intent
     */
    @Override
    protected void onMessage(final Context context, final Intent intent) {
        // Intents with any other action return here, before any extra is read, so they produce
        // neither a toast nor a notification.
        if (!intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
            return;
        }

        final String notificationContents = intent.getStringExtra("message");
        final String reserve_id = intent.getStringExtra("reserve_id");

        // richPush用メッセージの場合
        // 表示処理はFuncRichPushで実施
        if (FuncRichPush.isShow(getApplicationContext(), intent)) {
            FuncRichPush.show(getApplicationContext(), intent);
        } else {
            // 通常メッセージ
            // トースト表示パターン
            Intent toast_intent = new Intent(getApplicationContext(), GCMNotificationService.class);
            toast_intent.putExtra("message", notificationContents);
            toast_intent.putExtra("reserve_id", reserve_id);
            // GCMNotificationService stops itself without toasting when message is null or empty.
            startService(toast_intent);
        }

        // ステータスバー通知部分
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reached after both branches, so a rich push also gets a status-bar entry.
        final Notification notification = new Notification(
        R.drawable.icon_144
        , VLMessage.NOTIFICATION_MESSAGE.getString()
        , System.currentTimeMillis()
        );

        Intent intent_main = new Intent();
        intent_main.setClassName(getApplication(),VLKoiApp.getResourceString(VLView.START));
        intent_main.setAction(Intent.ACTION_MAIN);
        intent_main.addCategory(Intent.CATEGORY_LAUNCHER);
        intent_main.putExtra("notification", true);
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent_main, 0);
        notification.setLatestEventInfo(getApplication(), context.getString(R.string.app_name), notificationContents, contentIntent);
        // The fixed ID R.string.app_name means each new push replaces the previous status-bar
        // entry instead of adding another.
        notificationManager.notify(R.string.app_name, notification);
    }

    @Override
    protected void onRegistered(final Context context, final String regId) {
    }

    @Override
    protected void onUnregistered(final Context context, final String regId) {
    }

    @Override
    protected void onError(final Context context, final String errorId) {
    }
}
