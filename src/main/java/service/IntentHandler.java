/*
 * Service that passes each started intent to the messaging intent handler and counts the intents
 * still in flight. handle lowers the count and stops the service at zero, using the latest start
 * id.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class IntentHandler extends Service {
    /**
     * Redelivery mode, so if the process dies the system restarts the service with the last
     * intent.
     */
    public static final int mode = Service.START_REDELIVER_INTENT;

    private int running;
    private int lastStartId;

    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            running++;
        }
        com.google.firebase.messaging.FirebaseMessaging.getInstance().intentHandler.processIntent(intent)
                .addOnCompleteListener(new app.media.SessionCallback(this, 0, intent));
        return mode;
    }

    public synchronized void handle(Intent intent) {
        if (--running == 0) {
            // stopSelfResult stops the service only if no newer start has arrived since that id.
            stopSelfResult(lastStartId);
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
