/*
 * Stand-in for the channel SDK (outside code): the payment result, each keyed by the game's cpOrderID.
 */
package com.torvanor.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderID, String sdkOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String trace);

    void onCancel(String cpOrderID);
}
