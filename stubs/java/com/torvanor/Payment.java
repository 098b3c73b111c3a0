/*
 * Stand-in for the channel SDK's payment (outside code; the channel's billing service is not
 * rebuilt here): there is no billing, so every order ends unpaid.
 */
package com.torvanor;

import android.app.Activity;
import android.util.Log;

public class Payment {
    private static final String TAG = "Payment";
    private static final Payment instance = new Payment();

    private Payment() {
    }

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, String cpOrderID, String goodsName, String amount, String callbackUrl) {
        Log.i(TAG, "order " + cpOrderID + ": " + goodsName + " for " + amount + ", callback " + callbackUrl);
        Sdk.getInstance().payNotifier.onFailed(cpOrderID, "unpaid: no billing service", "");
    }
}
