package com.lanvozo.shld.quick;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanvozo.sdk.WebAppInterface;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Does the host's part: launches the app as the launcher would, lets the page load and makes its calls. */
final class AppHost {

    private AppHost() {
    }

    /** Starts SplashActivity, lets its images play and starts the activity it hands over to. */
    static MainActivity launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static ShadowWebView webView(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    /** Waits for the URL that the app loads, then tells the app that the page has finished loading. */
    static String loadPage(MainActivity activity) throws InterruptedException {
        ShadowWebView webView = webView(activity);
        idleUntil(() -> webView.getLastLoadedUrl() != null);
        String url = webView.getLastLoadedUrl();
        webView.getWebViewClient().onPageFinished(activity.findViewById(R.id.webview), url);
        return url;
    }

    /** Runs the main thread until done says so, while background work (HTTP) goes on; 10 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Whether a log line since the last clear holds the text. */
    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /** The page's call through the JS bridge, then the main thread runs what it posted. */
    static void pageCalls(MainActivity activity, String type, String data) {
        ((WebAppInterface) webView(activity).getJavascriptInterface(MainActivity.JS_INTERFACE)).jsToJavaSdk(type, data);
        shadowOf(getMainLooper()).idle();
    }
}
