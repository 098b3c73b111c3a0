/*
 * Stand-in for the channel SDK's plugin manager (outside code). Its one plugin is an ad stand-in
 * (the ad service is not rebuilt here), which has no ad to show: every call that carries a
 * BaseCallBack is answered as failed.
 */
package com.torvanor.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvanor.BaseCallBack;

import java.util.Arrays;

public class PluginManager {
    private static final String TAG = "PluginManager";
    private static final PluginManager instance = new PluginManager();

    private PluginManager() {
    }

    public static PluginManager a() {
        return instance;
    }

    public void a(Context context) {
        Log.d(TAG, "plugins started for " + context.getPackageName());
    }

    /** Tells the plugins of a node; a BaseCallBack among the arguments gets the ad plugin's answer. */
    public void a(PluginNode node, Object... args) {
        Log.d(TAG, node + " " + Arrays.deepToString(args));
        for (Object arg : args) {
            if (arg instanceof BaseCallBack) {
                showAd((BaseCallBack) arg, args);
            }
        }
    }

    public void a(Activity activity, PluginNode node, int funcType, String adParams, BaseCallBack callback, Object... param) {
        Log.d(TAG, node + " " + funcType + " " + adParams + " " + Arrays.deepToString(param));
        showAd(callback, funcType, adParams);
    }

    private void showAd(BaseCallBack callback, Object... request) {
        callback.onFailed("no ad to show", Arrays.deepToString(request));
    }
}
