package com.belrarix.newsApp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v7.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.ui.view.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Shows a local notification for each incoming FCM message unless the user has switched
 * notifications off.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BODY = "body";
    private static final String EXTRA_ICON = "icon";
    private static final String EXTRA_IMAGE = "image";
    private static final String EXTRA_CLICK_ACTION = "click_action";

    /**
     * Preference key for the user's notification switch.
     */
    private static final String NOTIFICATIONS_ACTIVED = "sp_notificationsActive";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Data
        // messages are the type traditionally used with GCM. Notification messages are only received here in
        // onMessageReceived when the app is in the foreground. When the app is in the background an
        // automatically generated notification is displayed. When the user taps on the notification
        // they are returned to the app. Messages containing both notification and data payloads are treated as notification
        // messages. The Firebase console always sends notification messages.
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        String fcmTitle = data.get(EXTRA_TITLE);
        String fcmMsgBody = data.get(EXTRA_BODY);
        String fcmIconUrl = data.get(EXTRA_ICON);
        String fcmImageUrl = data.get(EXTRA_IMAGE);
        String fcmClickAction = data.get(EXTRA_CLICK_ACTION);

        // A notification payload overrides the data title and body. Icon, image and click action
        // always come from the data map.
        if (notification != null) {
            fcmTitle = notification.getTitle();
            fcmMsgBody = notification.getBody();
        }

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing preference counts as enabled, so notifications show until the user turns them
        // off.
        boolean active = settings.getBoolean(NOTIFICATIONS_ACTIVED, true);
        if (active) {
            // Add all the params and send a local notification
            sendNotification(fcmTitle, fcmMsgBody, fcmIconUrl, fcmImageUrl, fcmClickAction);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * A Bitmap to icon notification.
     * A Bitmap to big picture notification.
     *
     * @param messageBody FCM message body received.
     * @param icon        Text containing the Bitmap icon of the notification.
     * @param image       Text containing the Bitmap image of the notification.
     */
    private void sendNotification(String title, String messageBody, String icon, String image, String clickAction) {
        // On Oreo and later this channel id is replaced below with the resource channel id. Older
        // versions ignore channels.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default_channel_id")
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true);

        // Icon and image are downloaded synchronously on this thread. Each download can block up
        // to its connect and read timeouts before the notification is posted.
        setNotificationRingtone(notificationBuilder);
        setNotificationIcon(icon, notificationBuilder);
        setNotificationImage(image, notificationBuilder);
        setNotificationIntent(clickAction, notificationBuilder);

        // Since android Oreo notification channel is needed.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing is shown.
        if (notificationManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel takes the current message's title and body as its name and description.
            // Creating an existing channel id again only updates those texts.
            String channelId = getApplicationContext().getString(R.string.default_notification_channel_id);
            // Set up notification channel
            NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(messageBody);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);
        }

        // The notification ID comes from the current time, so each message gets its own entry
        // instead of replacing the previous one. The int cast keeps only the low 32 bits of the
        // milliseconds.
        notificationManager.notify((int)System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Set notification ringtone, use the default one.
     *
     * @param notificationBuilder   Notification Builder
     */
    private void setNotificationRingtone(NotificationCompat.Builder notificationBuilder) {
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(defaultSoundUri);
    }

    /**
     * Set notification icon, use the default one or a custom received.
     *
     * A Bitmap to icon notification.
     *
     * @param icon                  Text containing the Bitmap icon of the notification.
     * @param notificationBuilder   Notification Builder
     */
    private void setNotificationIcon(String icon, NotificationCompat.Builder notificationBuilder) {
        // Set large icons (if any given)
        if (icon == null || icon.isEmpty()) return;

        // If the download fails or the data does not decode, no large icon is set and the default
        // look stays.
        Bitmap bitmapIcon = getBitmapFromUrl(icon);
        if (bitmapIcon == null) return;

        notificationBuilder.setLargeIcon(bitmapIcon);

    }

    /**
     * Set notification image, use a custom one or none.
     *
     * A Bitmap to big picture notification.
     *
     * @param image                 Text containing the Bitmap image of the notification.
     * @param notificationBuilder   Notification Builder
     */
    private void setNotificationImage(String image, NotificationCompat.Builder notificationBuilder) {
        // Set image notification (if any given)
        if (image == null || image.isEmpty()) return;

        // The big picture style is used only when the image decodes. Otherwise the notification
        // stays text only.
        Bitmap bitmapImage = getBitmapFromUrl(image);
        if (bitmapImage == null) return;

        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmapImage));
    }

    /**
     * Get Bitmap image from url.
     * @param urlString     Url to get the bitmap
     * @return  the bitmap or null
     */
    private Bitmap getBitmapFromUrl(String urlString) {
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // ends in null.
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            // Connect and read are each limited to 2000 ms, so a slow host cannot hold the
            // notification indefinitely.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the response is not a decodable image.
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Set Intent to open the app from the notification
     * @param clickAction           Click action if any
     * @param notificationBuilder   Notification Builder
     */
    private void setNotificationIntent(String clickAction, NotificationCompat.Builder notificationBuilder) {
        // The click action, if any, is passed as the intent data for MainActivity to read.
        Intent intent = new Intent(this, MainActivity.class)
                .setData(clickAction == null ? null : Uri.parse(clickAction))
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A time-based request code keeps each notification's PendingIntent distinct, so a later
        // notification does not overwrite an earlier one's data. FLAG_ONE_SHOT lets each intent
        // fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setContentIntent(pendingIntent);
    }

    /**
     * Small icon resource used for every notification.
     */
    private int getNotificationIcon() {
        return R.drawable.dn_notification_icon;
    }
}
