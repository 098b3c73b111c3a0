/*
 * Builds the SDK's notifier objects, each an anonymous class that keeps the given MainActivity and
 * turns an SDK result into a call on it. A successful init starts the game config request. A
 * successful login or account switch hands uid, userName and token to callLogin, and a successful
 * exit closes the game. The other outcomes only log, and a successful payment does nothing.
 * MainActivity.onCreate registers all six notifiers before it calls Sdk.init, so that the init
 * result already has a listener.
 */
package com.lanvozo.sdk;

import android.util.Log;

import com.lanvozo.shld.quick.MainActivity;
import com.torvanor.entity.UserInfo;
import com.torvanor.notifier.ExitNotifier;
import com.torvanor.notifier.InitNotifier;
import com.torvanor.notifier.LoginNotifier;
import com.torvanor.notifier.LogoutNotifier;
import com.torvanor.notifier.PayNotifier;
import com.torvanor.notifier.SwitchAccountNotifier;

/**
 * SDK回调帮助类
 */
public class QuickSdkCallBack {

    /**
     * Init success is where loading the game begins: getGameConfigHttpRequest asks the config
     * server, and either its reply or its failure ends in loadGame. On failure this notifier only
     * logs, so nothing here loads the page.
     */
    public static InitNotifier getInitNotifier(MainActivity activity) {
        return new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i("QuickSdkCallBack", "初始化成功");
                activity.getGameConfigHttpRequest();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("QuickSdkCallBack", "初始化失败");
            }
        };
    }

    /**
     * 登陆回调通知
     *
     * @param activity 游戏主Activity
     * @return 返回回调类
     */
    public static LoginNotifier getLoginNotifier(MainActivity activity) {
        return new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null user returns before anything reaches the page, so the page gets no
                // SDK_LOGIN message; PageCallsTest checks that nothing is evaluated in this case.
                if (userInfo == null) {
                    return;
                }
                String uid = userInfo.getUID();
                String userName = userInfo.getUserName();
                String token = userInfo.getToken();
                // callLogin evaluates javaToJsSdk("SDK_LOGIN", {"uid":..., "userName":...,
                // "token":...}) in the WebView.
                activity.callLogin(uid, userName, token);
                Log.i("QuickSdkCallBack", "登陆成功");
            }

            @Override
            public void onCancel() {
                Log.i("QuickSdkCallBack", "取消登陆");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("QuickSdkCallBack", "登陆失败");
            }
        };
    }

    /**
     * 注销回调通知。
     *
     * @param activity 游戏主Activity
     * @return 返回回调类
     */
    public static LogoutNotifier getLogoutNotifier(MainActivity activity) {
        return new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.i("QuickSdkCallBack", "注销成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("QuickSdkCallBack", "注销失败");
            }
        };
    }

    /**
     * 切换账号回调通知。
     *
     * @param activity 游戏主Activity
     * @return 返回回调类
     */
    public static SwitchAccountNotifier getSwitchAccountNotifier(MainActivity activity) {
        return new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The null check works as it does for login: no user means no message to the page.
                if (userInfo == null) {
                    return;
                }
                String uid = userInfo.getUID();
                String userName = userInfo.getUserName();
                String token = userInfo.getToken();
                // The new account reaches the page through the same callLogin, so the page sees an
                // ordinary SDK_LOGIN message and no separate switch message.
                activity.callLogin(uid, userName, token);

            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("QuickSdkCallBack", "切换账号失败");
            }

            @Override
            public void onCancel() {
                Log.i("QuickSdkCallBack", "取消切换账号");
            }
        };
    }

    /**
     * 支付回调通知。
     *
     * @param activity 游戏主Activity
     * @return 返回回调类
     */
    public static PayNotifier getPayNotifier(MainActivity activity) {
        // The page is not told any payment outcome; failure and cancel only log the game's
        // cpOrderID, and failure also logs the SDK's message.
        return new PayNotifier() {
            @Override
            public void onSuccess(String cpOrderID, String sdkOrderID, String description) {
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Log.i("QuickSdkCallBack", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.i("QuickSdkCallBack", "支付取消，cpOrderID:" + cpOrderID);
            }
        };
    }

    /**
     * 退出回调通知。
     *
     * @param activity 游戏主Activity
     * @return 返回回调类
     */
    public static ExitNotifier getExitNotifier(MainActivity activity) {
        return new ExitNotifier() {
            @Override
            public void onSuccess() {
                // closeGame finishes the activity and then kills the process; the back key and a
                // TYPE_EXIT_GAME report both call Sdk.exit, and PageCallsTest sees both end here.
                activity.closeGame();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("QuickSdkCallBack", "退出失败:");
            }
        };
    }

}
