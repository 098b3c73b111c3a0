/*
 * Stand-in for the channel SDK's user service (outside code; the channel's sign-in service is not
 * rebuilt here): it signs a new local user in on this device, with no server.
 */
package com.torvanor;

import android.app.Activity;
import android.util.Log;

import com.torvanor.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final String TAG = "User";
    private static final User instance = new User();

    private UserInfo userInfo;

    private User() {
    }

    public static User getInstance() {
        return instance;
    }

    /** The signed-in user, null when nobody is signed in. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void login(Activity activity) {
        userInfo = signIn();
        Sdk.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout " + userInfo);
        userInfo = null;
        Sdk.getInstance().logoutNotifier.onSuccess();
    }

    /** Signs the current user out and another one in. */
    public void switchAccount(Activity activity) {
        logout(activity);
        userInfo = signIn();
        Sdk.getInstance().switchAccountNotifier.onSuccess(userInfo);
    }

    /** Reports the game role of the signed-in user; isCreate marks a role just created. */
    public void reportRole(Activity activity, String serverId, String serverName, String roleId,
            String roleName, String roleLevel, boolean isCreate) {
        Log.i(TAG, (isCreate ? "create role" : "role report") + " of " + userInfo + ": server "
                + serverId + " " + serverName + ", role " + roleId + " " + roleName + " level " + roleLevel);
    }

    private UserInfo signIn() {
        String uid = UUID.randomUUID().toString();
        UserInfo user = new UserInfo(uid, "guest_" + uid.substring(0, 8), UUID.randomUUID().toString());
        Log.i(TAG, "signed in " + user);
        return user;
    }
}
