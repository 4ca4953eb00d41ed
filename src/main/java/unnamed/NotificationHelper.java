/*
 * Posts the playback notification under one fixed ID, creating its channel where the platform
 * requires one.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Posts the app's playback notification on its channel. */
public final class NotificationHelper {
    public static final String CHANNEL = "playback";
    public static final int ID = 1;
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void show(Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 on, a notification needs a channel, so the channel is created before
        // every post. Posting again with ID 1 replaces the shown notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        manager.notify(ID, notification);
    }
}
