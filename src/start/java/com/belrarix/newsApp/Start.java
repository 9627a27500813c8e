package com.belrarix.newsApp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrarix.newsApp.ui.view.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric starts the app as Android does, App from the manifest, then
 * MainActivity created and resumed, with the stub servers running and the settings pointed at them.
 * It prints what the screen shows and writes a PNG of the window to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServers.start();
        // Android creates the manifest's content providers when the app starts; Robolectric leaves it to us
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belrarix.newsApp.com.squareup.picasso");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(window, "  ");

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window drawn to target/main-screen.png");
    }

    /** Prints every shown view that carries a text, a description or a page address. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String shown = null;
        if (view instanceof TextView) shown = "text \"" + ((TextView) view).getText() + "\"";
        else if (view instanceof WebView) shown = "web page " + shadowOf((WebView) view).getLastLoadedUrl();
        else if (view.getContentDescription() != null) shown = "icon \"" + view.getContentDescription() + "\"";
        if (shown != null) System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
