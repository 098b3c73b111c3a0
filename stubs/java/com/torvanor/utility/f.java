/*
 * Stand-in for the channel SDK (outside code): the device's id.
 */
package com.torvanor.utility;

import android.content.Context;
import android.provider.Settings;

public class f {
    private final Context context;

    private f(Context context) {
        this.context = context;
    }

    public static f a(Context context) {
        return new f(context);
    }

    /** The device's ANDROID_ID; "" when the device gives none. */
    public String a() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
