package com.renralia.g.snjit.en;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.renralia.function.FuncPushOpenResult;

/**
 * Shows a plain push message as a toast and reports that it was opened. Binding is not supported,
 * so onBind returns null.
 */
public class GCMNotificationService extends Service {

    /**
     * バインド呼び出し
     * @param intent
     * @return IBinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * サービス開始命令時
     * @param intent
     * @param flags
     * @param startId
     * @return int
     */
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service, so there is nothing to show
        // and the service stops.
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        final String message = intent.getStringExtra("message");
        final String reserve_id = intent.getStringExtra("reserve_id");

        if (message == null || "".equals(message)) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        // トースト
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // メッセージオープン
        FuncPushOpenResult.pushOpenResult(getApplicationContext(), reserve_id);
        // Stops the service only if no newer start request has arrived since this one.
        stopSelf(startId);

        return super.onStartCommand(intent, flags, startId);
    }

}
