/*
 * Tests push handling under Robolectric after starting the app. deliver hands a RemoteMessage to a
 * freshly created MyFirebaseMessagingService and returns every notification posted so far.
 * tokenRefresh sets a token on FirebaseInstanceId, runs onTokenRefresh on a fresh
 * MyFirebaseInstanceIDService and reads the stored MAS_TOKEN_ID from default preferences. Each
 * test runs AppHost.start first: tokenRefresh reads preferences through
 * MainActivity.getInstance(), and deliver needs the activity for the notification service. The
 * last test sends registration to a MockWebServer through the newsApp.masServiceURL system
 * property.
 */
package com.belrarix.newsApp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.belrarix.newsApp.fcm.MyFirebaseInstanceIDService;
import com.belrarix.newsApp.fcm.MyFirebaseMessagingService;
import com.belrarix.newsApp.ui.view.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications and push registration, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String LINK = "https://site.example/news/42";

    private static List<Notification> deliver(MainActivity activity, RemoteMessage message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        // Returns all notifications posted in the test so far, not only this message's, so later
        // checks compare counts or search the list.
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * A new map per call, so a test can drop keys without affecting the next message.
     */
    private static Map<String, String> data() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Data title");
        data.put("body", "Data body");
        data.put("click_action", LINK);
        return data;
    }

    @Test
    public void aPushedMessageShowsANotificationThatOpensItsLink() {
        MainActivity activity = AppHost.start();
        // Data only, with no notification payload, so title, body and link all come from the map.
        List<Notification> shown = deliver(activity, new RemoteMessage(data(), null));

        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Data title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Data body", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent opens MainActivity with the click_action link as its
        // data URI.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Uri.parse(LINK), tap.getData());
    }

    @Test
    public void aNotificationPayloadWinsALinkIsOptionalAndTheSwitchSilencesMessages() {
        MainActivity activity = AppHost.start();
        // With both payloads, title and body come from the notification part while the link still
        // comes from the data map.
        Notification shown = deliver(activity, new RemoteMessage(data(), new RemoteMessage.Notification("Title", "Body"))).get(0);
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Uri.parse(LINK), shadowOf(shown.contentIntent).getSavedIntent().getData());
        Map<String, String> noLink = data();
        noLink.remove("click_action");
        List<Notification> all = deliver(activity, new RemoteMessage(noLink, null));
        // anyMatch, because the list still holds the first notification, which has a link.
        assertTrue(all.stream().anyMatch(n -> shadowOf(n.contentIntent).getSavedIntent().getData() == null));

        // commit() writes synchronously, so the next delivery already sees notifications switched
        // off. An unchanged count means nothing new was posted.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("sp_notificationsActive", false).commit();
        assertEquals(all.size(), deliver(activity, new RemoteMessage(data(), null)).size());
    }

    private static String tokenRefresh(String token) {
        FirebaseInstanceId.getInstance().setToken(token);
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        return PreferenceManager.getDefaultSharedPreferences(MainActivity.getInstance()).getString(MyFirebaseInstanceIDService.MAS_TOKEN_ID, null);
    }

    @Test
    public void aNewTokenIsRegisteredAndItsIdStored() {
        AppHost.start();
        String tokenId = tokenRefresh("token-18");

        // StubServers records each registered token.
        assertTrue(StubServers.registeredTokens().contains("token-18"));
        assertFalse(tokenId == null || tokenId.isEmpty());
    }

    @Test
    public void onlyA201StoresTheTokenId() throws Exception {
        MockWebServer mas = new MockWebServer();
        // Answers go out in order: 201 to the first registration, 200 to the second.
        mas.enqueue(new MockResponse().setResponseCode(201).setBody("{\"token_id\":\"id-1\"}"));
        mas.enqueue(new MockResponse().setResponseCode(200).setBody("{\"token_id\":\"id-2\"}"));
        mas.start();
        AppHost.start();
        // Set after the app has started; the request path checked below shows registrations still
        // reach this server.
        System.setProperty("newsApp.masServiceURL", mas.url("/").toString());

        assertEquals("id-1", tokenRefresh("first"));
        // The token sits in the path between instance and androidapp.
        assertEquals("/WebPushNotification/instance/first/androidapp/", mas.takeRequest().getPath());
        assertEquals("id-1", tokenRefresh("second"));   // 200: kept
        assertEquals(2, mas.getRequestCount());
        // An empty token sends no request, so the count stays at two and the stored id is
        // unchanged.
        assertEquals("id-1", tokenRefresh(""));         // no token: nothing sent
        assertEquals(2, mas.getRequestCount());
        mas.shutdown();
    }
}
