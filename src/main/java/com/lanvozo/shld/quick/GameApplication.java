/*
 * Application entry that only runs the base GameApplication startup.
 */
package com.lanvozo.shld.quick;

public class GameApplication extends com.torvanor.GameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
