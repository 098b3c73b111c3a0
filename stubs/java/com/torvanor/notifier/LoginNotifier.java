/*
 * Stand-in for the channel SDK (outside code): the login result.
 */
package com.torvanor.notifier;

import com.torvanor.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
