/*
 * Converts an HTML string to styled Spanned text, choosing the Html.fromHtml overload by platform
 * level.
 */
package com.belrarix.newsApp.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class CompatUtils {

    public static Spanned fromHTML(String html) {
        // From N onward the legacy mode flag is passed; older platforms use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
