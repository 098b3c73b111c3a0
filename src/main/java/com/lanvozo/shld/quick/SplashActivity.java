/*
 * Splash screen with a white background that opens MainActivity once the base splash reports it
 * has stopped.
 */
package com.lanvozo.shld.quick;

import android.content.Intent;
import android.graphics.Color;

import com.torvanor.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }


    @Override
    public void onSplashStop() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Removes the splash from the back stack, so Back from MainActivity does not return here.
        finish();
    }
}
