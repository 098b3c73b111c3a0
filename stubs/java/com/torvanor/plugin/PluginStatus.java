/*
 * Stand-in for the channel SDK (outside code): the state handed to plugins with a node.
 */
package com.torvanor.plugin;

public enum PluginStatus {
    ONAPPLICATION_ONCREATE
}
