/*
 * Alerts the user to push messages. vibrate runs the device vibrator for one second.
 * showNotification posts a high-importance notification on the notify_id channel, and tapping it
 * opens the intent PushReceiver.createIntent builds from the extras. getPendingIntentFlags
 * supplies the flags that intent's PendingIntent needs. Both alert methods catch every exception
 * and only log its message.
 */
package com.valrevan.gps.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.ExtrasBean;
import com.valrevan.gps.push.PushReceiver;

/**
 * 通知帮助类
 * 负责处理应用通知和震动提醒功能
 */
public class NotificationHelper {

    /**
     * 获取适配的PendingIntent标志
     * Android 12+ 需要显式指定可变性，这里使用MUTABLE标志
     * Android 12以下使用普通更新标志
     *
     * @return 适配后的PendingIntent标志
     */
    public static int getPendingIntentFlags() {
        // From Android 12, every PendingIntent must declare its mutability or creation fails.
        // Both branches use FLAG_UPDATE_CURRENT; older versions need no mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+ (S = 31)
            return PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * 长时间震动提醒
     *
     * @param context 上下文
     */
    public static void vibrate(Context context) {
        // A null context is ignored silently, and a missing vibrator service is skipped the same
        // way.
        if (context == null) {
            return;
        }
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(1000); // 震动1秒
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 显示通知
     * 创建并显示系统通知，支持点击跳转
     *
     * @param context 上下文
     * @param title   通知标题
     * @param body    通知内容；内容过长时 将无法查看完整信息
     * @param extras  携带的数据
     */
    public static void showNotification(Context context, String title, String body, ExtrasBean extras) {
        try {
            // The intent is built with the current top activity as its context, while the
            // PendingIntent and the notification use the context that was passed in.
            Context mContext = ActivityUtils.getTopActivity();
            Intent intent = PushReceiver.createIntent(mContext, extras);
            // The request code is always 0, so with FLAG_UPDATE_CURRENT each call overwrites the
            // extras of the previous pending intent instead of creating a separate one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags());

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "notify_id")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(body) // 内容过长时无法查看完整信息
                    .setChannelId("notify_id")
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // On Android 8 and later a notification only shows on an existing channel, so the
            // channel is created before notify. Creating it again on later calls is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("notify_id", "notify_name",
                        NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            Notification notification = notificationBuilder.build();
            notification.ledARGB = 0xff00ff00; // 绿色通知灯
            notification.ledOnMS = 1000; // 通知灯亮起时间
            notification.ledOffMS = 1000; // 通知灯熄灭时间
            // Assigning flags replaces the whole field, leaving only FLAG_AUTO_CANCEL. On Android
            // 8 and later, the channel's settings take precedence over the LED, sound and default
            // fields set here.
            notification.flags = Notification.FLAG_AUTO_CANCEL; // 点击后自动取消
            notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM); // 系统默认闹钟铃声
            notification.defaults = Notification.DEFAULT_ALL; // 显示系统默认效果 包括灯光、音效、震动提醒, 所以由用户的设置决定

            if (notificationManager != null) {
                // The notification id is always 0, so a new notification replaces the one still
                // shown instead of stacking beside it.
                notificationManager.notify(0, notification);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
