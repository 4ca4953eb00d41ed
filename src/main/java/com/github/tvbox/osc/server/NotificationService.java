/*
 * Builds the notification of a started (not bound) service. It uses the app name as title and the
 * cover as large icon.
 */
package com.github.tvbox.osc.server;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;

import com.github.tvbox.osc.R;

import unnamed.NotificationHelper;

/** Keeps playback going in the background, shown by a notification with the cover. */
public class NotificationService extends Service {
    public Bitmap coverBitmap;

    public Notification buildNotification() {
        // From Android 8 (API 26) a notification must name a channel. Older versions use the
        // builder without one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, NotificationHelper.CHANNEL) : new Notification.Builder(this);
        // coverBitmap is read at build time, so set it before calling this.
        return builder.setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(getString(R.string.app_name))
                .setLargeIcon(coverBitmap).build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is only started.
        return null;
    }
}
