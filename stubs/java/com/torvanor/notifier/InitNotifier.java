/*
 * Stand-in for the channel SDK (outside code): the init result.
 */
package com.torvanor.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
