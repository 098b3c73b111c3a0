/*
 * Stand-in for the channel SDK (outside code): the points at which plugins are told.
 */
package com.torvanor.plugin;

public enum PluginNode {
    ONAPPLICATION_ONCREATE,
    AT_CALL_EXTEND_FUNCTION,
    CALL_AD
}
