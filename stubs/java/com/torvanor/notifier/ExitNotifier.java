/*
 * Stand-in for the channel SDK (outside code): the exit result.
 */
package com.torvanor.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
