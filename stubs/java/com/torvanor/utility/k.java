/*
 * Stand-in for the channel SDK's node upload (outside code): there is no data server, so each
 * node is recorded in the log.
 */
package com.torvanor.utility;

import android.content.Context;
import android.util.Log;

public class k {
    public static void a(Context context, String eventCode, String eventParams, String deviceID) {
        Log.i("k", "node " + eventCode + " " + eventParams + " device " + deviceID);
    }
}
