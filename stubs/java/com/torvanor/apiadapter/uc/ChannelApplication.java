/*
 * Stand-in for the channel SDK (outside code): the channel's Application, which the game's
 * application extends. This channel needs nothing of its own at start.
 */
package com.torvanor.apiadapter.uc;

import android.app.Application;

public class ChannelApplication extends Application {
}
