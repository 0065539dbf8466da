/*
 * Static helper for short messages: both show overloads log the text, under the tag TToast, and
 * show it in the Toast that getToast gives. getToast builds a Toast from the application context
 * and caches it, and reset clears that cache.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {
    private static Toast cachedToast = null;

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    // Logs the message and shows it in the toast that getToast gives, when it gives one
    public static void show(final Context context, final String text, final int duration) {
        Log.e("TToast","toast msg: " +text);
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setText(text);
            toast.setDuration(duration);
            toast.show();
        }
    }

    private static Toast getToast(Context context) {
        // With a null context the last cached Toast is returned, which is null before any build or
        // after reset.
        if (context == null) {
            return cachedToast;
        }
        // Every non-null call replaces the cached Toast with a new one.
        cachedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return cachedToast;
    }

    public static void reset() {
        cachedToast = null;
    }
}
