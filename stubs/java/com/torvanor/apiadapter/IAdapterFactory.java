/*
 * Stand-in for the channel SDK (outside code): the factory of a channel's adapters.
 */
package com.torvanor.apiadapter;

public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();
}
