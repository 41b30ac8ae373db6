/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into local app
 * signals. A message with a data payload produces a "board_cast_red_dot" broadcast built from its
 * "no" entry. A message with a notification part posts a system notification that opens
 * MainActivity. Both can happen for one message, with the broadcast first, while new tokens and
 * deleted-message events are only logged.
 */
package com.pribevex.stockscanner.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.NotificationTypeOption;
import com.pribevex.stockscanner.utils.RedDotUtil;
import com.pribevex.stockscanner.view.activity.MainActivity;

import java.util.EnumSet;

public class NotificationFCMService extends FirebaseMessagingService {
    private static final String TAG =  NotificationFCMService.class.getSimpleName();
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token value itself is neither logged nor stored here; only the refresh is recorded.
        Logger.t(TAG).d("Refreshed token");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.t(TAG).d("MyFCMService -----> From: " + message.getFrom());
        // The two checks are independent, so a message carrying both data and a notification
        // triggers both the broadcast and the notification.
        if (message.getData().size() > 0) {
            Logger.t(TAG).d("MyFCMService -----> Message data payload: " + message.getData());
            sendRedDotBroadcast(message);
        }
        if (message.getNotification() != null) {
            Logger.t(TAG).d("MyFCMService -----> Message Notification Body: " + message.getNotification().getBody());
            // The body is passed on as the notification text.
            sendNotification(message.getNotification().getBody());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Logger.t(TAG).d("MyFCMService -----> Delete Message Notification");
    }

    /**
     * Broadcasts "board_cast_red_dot" with, under "no", the type set of the data payload's "no"
     * count (0, the FREE type, when that key is absent). "type" is always 1. A non-numeric "no"
     * makes parseInt throw NumberFormatException.
     */
    private void sendRedDotBroadcast(RemoteMessage message) {
        String noData = message.getData().get("no");
        Intent intent = new Intent("board_cast_red_dot");
        int no = 0;
        if (noData != null){
            no = Integer.parseInt(noData);
        }
        // EnumSet.of wraps the single type chosen for the count, so receivers always get a
        // one-element set.
        intent.putExtra("no", EnumSet.of(NotificationTypeOption.getNotificationTypes(no)));
        intent.putExtra("type", RedDotUtil.RedDotType.addCount);
        sendBroadcast(intent);
        Logger.t(TAG).e("send broadcast intent");
    }

    //This method is only generating push notification
    public void sendNotification(String messageBody) {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
        // task, instead of stacking another screen on top of them.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE keeps the wrapped intent fixed once handed to the system.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("FCM Message")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every call, and re-creating one with an existing id keeps the
        // channel already registered; its id must match the one given to the builder above. The
        // fixed notification id 0 makes each new notification replace the one shown before.
        NotificationChannel channel = new NotificationChannel("fcm_default_channel", "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
