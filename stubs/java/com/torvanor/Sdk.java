/*
 * Stand-in for the channel SDK's entry point (outside code; the channel's sign-in and billing
 * service is not rebuilt here): notifier registration, init and exit, with no server behind them.
 */
package com.torvanor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.torvanor.notifier.ExitNotifier;
import com.torvanor.notifier.InitNotifier;
import com.torvanor.notifier.LoginNotifier;
import com.torvanor.notifier.LogoutNotifier;
import com.torvanor.notifier.PayNotifier;
import com.torvanor.notifier.SwitchAccountNotifier;

public class Sdk {
    private static final String TAG = "Sdk";
    private static final Sdk instance = new Sdk();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    private Sdk() {
    }

    public static Sdk getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    /** Init succeeds when the game gives both of its channel keys. */
    public void init(Activity activity, String appId, String clientKey) {
        Log.i(TAG, "init appId " + appId);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(clientKey)) {
            initNotifier.onFailed("appId and clientKey are required", "");
        } else {
            initNotifier.onSuccess();
        }
    }

    /** The channel shows no exit dialog of its own, so exit is confirmed at once. */
    public void exit(Activity activity) {
        Log.i(TAG, "exit");
        exitNotifier.onSuccess();
    }
}
