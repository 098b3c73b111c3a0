/*
 * Stand-in for the channel SDK (outside code): hands out this build's channel adapter.
 */
package com.torvanor.utility;

import com.torvanor.apiadapter.IAdapterFactory;
import com.torvanor.apiadapter.uc.ChannelAdapter;

public class a {
    private static IAdapterFactory factory;

    public static IAdapterFactory a() {
        if (factory == null) {
            factory = new ChannelAdapter();
        }
        return factory;
    }
}
