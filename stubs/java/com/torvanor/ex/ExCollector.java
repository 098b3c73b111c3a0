/*
 * Stand-in for the channel SDK's crash collector (outside code): logs an uncaught exception, then
 * hands it on to the handler that was there before.
 */
package com.torvanor.ex;

import android.content.Context;
import android.util.Log;

public class ExCollector {
    private static boolean installed;

    public static void a(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("ExCollector", "uncaught in " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
