/*
 * Each start command builds a notification, on a low-importance channel from API 26, and calls
 * startForeground with it. Binding is refused, and START_NOT_STICKY means the system does not
 * recreate the service after killing it.
 */
package br.tv.cdn.cdn_vod.mobiles;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/** Keeps the app playing in the background as a foreground service with one plain notification. */
public class BackgroundPlaybackService extends Service {
    /**
     * Public so the tests can expect DartSide to report this id as the service's last foreground
     * notification.
     */
    public static final int notificationId = 1;
    private static final String CHANNEL_ID = "background_playback";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // Channels and the two-argument builder exist only from API 26; creating the channel again
        // with the same id on later starts adds no second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Background playback", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(notificationId, builder.setSmallIcon(android.R.drawable.ic_media_play).setContentTitle("Playing in the background").build());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
