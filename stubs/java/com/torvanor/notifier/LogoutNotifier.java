/*
 * Stand-in for the channel SDK (outside code): the logout result.
 */
package com.torvanor.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
