/*
 * Stand-in for the channel SDK (outside code): the channel settings that ship with the app, in
 * assets/channel.properties.
 */
package com.torvanor.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private final Properties config = new Properties();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open("channel.properties")) {
            config.load(in);
        } catch (IOException e) {
            Log.e("AppConfig", "no channel settings", e);
        }
    }

    /** A setting's value; "" for a key that is not set. */
    public String getConfigValue(String key) {
        return config.getProperty(key, "");
    }

    public String getCheckChannelType() {
        return getConfigValue("channel_type");
    }

    public int getChannelType() {
        return Integer.parseInt(getCheckChannelType());
    }

    /** This device has no OAID provider, so the OAID reads as "". */
    public String getOaid() {
        return "";
    }
}
