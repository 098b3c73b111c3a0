/*
 * Stand-in for the channel SDK (outside code): a channel's lifecycle adapter.
 */
package com.torvanor.apiadapter;

import android.app.Application;

public interface IActivityAdapter {
    void onApplicationInit(Application application);
}
