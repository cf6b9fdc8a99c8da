/*
 * Context wrapper that, on construction, registers a notification channel with a fixed id and
 * name. The channel has default importance, lights, vibration and private lock-screen visibility.
 * NotificationChannel needs API 26, which is why the class carries the RequiresApi level.
 */
package com.valrevan.gps.map.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * 通知栏
 *
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class NotificationUtils extends ContextWrapper {
    public NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
        createChannel();
    }

    public void createChannel() {
        String id = "com.baidu.baidulocationdemo";
        String name = "ANDROID CHANNEL";
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // The manager is fetched lazily here, because the constructor calls this before the field
        // is set; Android does not add a second channel for an id that already exists.
        getManager().createNotificationChannel(channel);
    }

    public final NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
