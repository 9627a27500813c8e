package com.belrarix.newsApp;

import android.content.Intent;
import android.os.Looper;

import com.belrarix.newsApp.ui.view.MainActivity;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSAPI;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubserver.StubServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: starts the app as Android does (App from the manifest, then
 * MainActivity) with the stub servers running, delivers the sign-in service's events and waits for
 * the app's background work.
 */
public final class AppHost {

    private AppHost() {}

    public static MainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    public static MainActivity start(Intent intent) {
        StubServers.start();
        return launch(intent);
    }

    /** Starts the app with its login server at loginURL (a test's own server) in place of the login stub. */
    public static MainActivity startWithLoginServer(String loginURL) {
        StubServers.start();
        System.setProperty("newsApp.loginURL", loginURL);
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    private static MainActivity launch(Intent intent) {
        // Android creates the manifest's content providers when the app starts; Robolectric leaves it to us
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belrarix.newsApp.com.squareup.picasso");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The sign-in service reports this user as logged in. */
    public static void signIn(String uid) {
        GSObject user = new GSObject();
        if (uid != null) user.put("UID", uid);
        GSAPI.getInstance().getAccountsEventListener().onLogin(user, null);
    }

    /** A subscriber signs in and the news tab opens. */
    public static MainActivity startAsSubscriber(String uid) {
        MainActivity activity = start();
        StubServers.markSubscriber(uid);
        signIn(uid);
        waitUntil(() -> "RSS".equals(((android.support.v4.app.FragmentTabHost) activity.findViewById(R.id.tabhost)).getCurrentTabTag()));
        return activity;
    }
}
