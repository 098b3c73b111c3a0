/*
 * Robolectric tests of the app's start: the splash screen hands over to MainActivity, and
 * MainActivity sets up its WebView and the SDK's URLs, then loads a game page. The game page comes
 * from ConfigServer when it answers, and falls back to the gameUrl string resource when it does
 * not. AppHost.launch builds the main screen, and AppHost.loadPage returns the URL it loads. Each
 * ConfigServer binds the fixed port 18765, so only one can run at a time and each must be closed
 * before the next is opened.
 */
package com.lanvozo.shld.quick;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lanvozo.sdk.SdkContextHelper;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The start, the main screen and the game config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsItsImageThenHandsOverToMainActivity() {
        // Robolectric builds the manifest's application class, so GameApplication's start-up has
        // run before any activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        // The splash layout is the first child of the content frame, and its first child is the
        // image checked below.
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) splashLayout.getChildAt(0);
        int splashImage = splash.getResources().getIdentifier("splash_img_0", "drawable", splash.getPackageName());
        assertEquals(splashImage, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, splashLayout.getVisibility());
        // Until the looper runs, no activity has been started, which shows the handover is delayed
        // rather than done in onCreate.
        assertNull(shadowOf(splash).getNextStartedActivity());

        controller.start().resume().visible();
        // Advancing the main looper by 5 seconds runs the posted handover, so this test fails if
        // the splash delay grows past 5 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenLoadsTheConfiguredGameAndDropsTheLoadingViews() throws Exception {
        // Try-with-resources stops the server when the block ends, which frees the port for the
        // next test.
        try (ConfigServer server = new ConfigServer(ConfigServer.DATA)) {
            MainActivity main = AppHost.launch();
            Dialog loading = ShadowDialog.getLatestDialog();
            View loadingImage = main.findViewById(R.id.loading_image_view);
            assertTrue(loading.isShowing());
            assertTrue(loading.findViewById(R.id.qk_img_loading) != null);
            assertEquals(View.VISIBLE, loadingImage.getVisibility());
            assertTrue(((WebView) main.findViewById(R.id.webview)).getSettings().getJavaScriptEnabled());
            assertTrue(AppHost.webView(main).getJavascriptInterface(MainActivity.JS_INTERFACE) != null);
            assertEquals(main.getString(R.string.gameUrl), SdkContextHelper.getInstance().getEgretGameUrl());
            assertEquals(main.getString(R.string.payCallbackUrl), SdkContextHelper.getInstance().getSDKPayCallbackUrl());

            // The page loaded is the URL from the served config for this app's platform and
            // qdcode, not R.string.gameUrl.
            assertEquals("http://127.0.0.1:18765/game/1.0.3/index.html", AppHost.loadPage(main));
            // Loading the page is what dismisses the loading dialog and hides the loading image.
            assertFalse(loading.isShowing());
            assertEquals(View.GONE, loadingImage.getVisibility());
        }
    }

    @Test
    public void gameUrlIsLoadedWhenTheServerHasNoConfigOrIsDown() throws Exception {
        // With an empty JSON array the server finds no match for any query and answers 404.
        File none = File.createTempFile("configs", ".json");
        Files.writeString(none.toPath(), "[]");
        try (ConfigServer server = new ConfigServer(none.toPath())) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gameUrl), AppHost.loadPage(AppHost.launch()));
        }
        // Once the server is closed, nothing listens on the port, so the request fails and the
        // same gameUrl fallback applies.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gameUrl), AppHost.loadPage(AppHost.launch()));
    }
}
