/*
 * Stand-in for the channel SDK (outside code): the switch account result.
 */
package com.torvanor.notifier;

import com.torvanor.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}
