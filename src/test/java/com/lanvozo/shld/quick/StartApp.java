/*
 * Runs the whole start path: splash, MainActivity, the config request to ConfigServer and the page
 * load. It then prints Extend's values and replays the page calls from the calls property,
 * printing after each step. show keeps a cursor into the log and the last JavaScript it printed,
 * so each step prints only what is new. The server is closed when the run ends.
 */
package com.lanvozo.shld.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.torvanor.Extend;
import com.torvanor.FuncType;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

/**
 * Starts the app as a device would, with the config server stand-in running, then makes the page's
 * calls given as -Dcalls='TYPE[:DATA]|TYPE[:DATA]...' and prints what each one gave.
 * Run: mvn -q test -Dtest=StartApp -Dcalls='SDK_LOGIN|SDK_PAY:{"cpOrderID":"A1"}'
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Log lines with these tags are left out of the printout.
     */
    private static final List<String> FRAMEWORK_TAGS = List.of("LifecycleMonitor", "OverlayConfig", "WindowOnBackDispatcher");

    /**
     * Index into ShadowLog's list; lines before it have already been printed.
     */
    private int logsShown;
    /**
     * The last JavaScript printed; a call that leaves the same text as before prints no JS line.
     */
    private String jsShown;

    @Test
    public void start() throws Exception {
        // try-with-resources closes the server even when a step throws.
        try (ConfigServer server = new ConfigServer(ConfigServer.DATA)) {
            MainActivity main = AppHost.launch();
            show("start", main);
            // loadPage waits for loadUrl and then fires onPageFinished itself, which dismisses the
            // loading dialog.
            String url = AppHost.loadPage(main);
            show("page loaded: " + url, main);
            Extend extend = Extend.getInstance();
            // Built before the show call, so any log lines these calls write are printed under the
            // Extend heading, followed by the values themselves.
            String results = "  channel type " + extend.getChannelType()
                    + ", parent channel type " + extend.getParentChannelType()
                    + ", channel_name '" + extend.getExtrasConfig("channel_name")
                    + "', device id '" + extend.getDeviceID(main) + "', OAID '" + extend.getOAID(main)
                    + "', SWITCH_ACCOUNT supported " + extend.isFunctionSupported(FuncType.SWITCH_ACCOUNT)
                    + ", REAL_NAME_REGISTER supported " + extend.isFunctionSupported(FuncType.REAL_NAME_REGISTER)
                    + ", callFunction(SHARE) returned '" + extend.callFunction(main, FuncType.SHARE) + "'";
            show("Extend, from the shipped settings", main);
            System.out.println(results);
            // For example, -Dcalls='SDK_LOGIN|SDK_PAY:{"cpOrderID":"A1"}' makes two calls,
            // SDK_LOGIN with data "" and SDK_PAY with {"cpOrderID":"A1"}. The split limit of 2
            // keeps any later colons inside the data. With no property the list holds one empty
            // string, which is skipped.
            for (String call : System.getProperty("calls", "").split("\\|")) {
                if (!call.isEmpty()) {
                    String[] typeData = call.split(":", 2);
                    AppHost.pageCalls(main, typeData[0], typeData.length > 1 ? typeData[1] : "");
                    show(call, main);
                }
            }
        }
    }

    /** Prints the app's log lines, started intents and JS sent to the page since the last step. */
    private void show(String step, MainActivity main) {
        System.out.println("== " + step);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only the lines after the cursor are printed; the cursor then moves to the end of the
        // list.
        for (ShadowLog.LogItem log : logs.subList(logsShown, logs.size())) {
            if (FRAMEWORK_TAGS.contains(log.tag)) {
                continue;
            }
            System.out.println("  log " + log.tag + ": " + log.msg + (log.throwable == null ? "" : " (" + log.throwable + ")"));
        }
        logsShown = logs.size();
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent started since the last step; a chooser also prints the intent it
        // wraps.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("  started: " + intent.getAction() + " " + intent.toUri(0) + (intent.hasExtra(Intent.EXTRA_INTENT)
                    ? " of " + intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).toUri(0) : ""));
        }
        String js = AppHost.webView(main).getLastEvaluatedJavascript();
        if (js != null && !js.equals(jsShown)) {
            System.out.println("  JS to page: " + js);
            jsShown = js;
        }
        if (main.isFinishing()) {
            // The kill is only recorded by ShadowProcess, so the run goes on and prints the
            // following steps.
            System.out.println("  MainActivity finished" + (ShadowProcess.wasKilled(Process.myPid()) ? ", process ended" : ""));
        }
    }
}
