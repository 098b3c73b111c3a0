/*
 * Checks Extend's public calls against the settings and adapter that exist once MainActivity has
 * been created. The tests cover channel types and extras read from the shipped settings, device id
 * and OAID, which functions count as supported, node uploads, plugin and ad calls, and
 * callFunction. Each test starts a fresh MainActivity and clears the log. It then checks log lines
 * and the answers that the shared callback records in order.
 */
package com.lanvozo.shld.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.torvanor.BaseCallBack;
import com.torvanor.Extend;
import com.torvanor.FuncType;
import com.torvanor.User;
import com.torvanor.utility.AppConfig;
import com.torvanor.utility.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** Extend's public calls, through the adapter, settings and plugin manager that the app creates. */
@RunWith(RobolectricTestRunner.class)
public class ExtendTest {
    private final Extend extend = Extend.getInstance();
    /**
     * Each callback result is added in arrival order, as "success [params]" or "failed [params]".
     */
    private final List<String> answers = new ArrayList<>();
    private final BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onSuccess(Object... param) {
            answers.add("success " + Arrays.toString(param));
        }

        @Override
        public void onFailed(Object... param) {
            answers.add("failed " + Arrays.toString(param));
        }
    };
    private MainActivity main;

    @Before
    public void launch() {
        // setupActivity runs onCreate, which starts SDK init; clearing the log afterwards leaves
        // only the lines that each test causes.
        main = Robolectric.setupActivity(MainActivity.class);
        ShadowLog.clear();
    }

    private static List<String> logs() {
        return ShadowLog.getLogs().stream().map(log -> log.msg).toList();
    }

    @Test
    public void channelTypesAndExtrasComeFromTheShippedSettings() throws Exception {
        assertEquals(9, extend.getChannelType());
        assertEquals(9, extend.getParentChannelType());
        assertEquals("local", extend.getExtrasConfig("channel_name"));
        // A key missing from the extras gives "" rather than null.
        assertEquals("", extend.getExtrasConfig("no_such_key"));

        // Reaches AppConfig's private Properties by reflection to change settings at run time. The
        // parent channel type follows the change at once, so it is read on each call. A
        // non-numeric channel_type makes getChannelType throw NumberFormatException.
        Field field = AppConfig.class.getDeclaredField("config");
        field.setAccessible(true);
        Properties settings = (Properties) field.get(AppConfig.getInstance());
        settings.setProperty("parent_channelcode", "12");
        assertEquals(12, extend.getParentChannelType());
        settings.setProperty("channel_type", "abc");
        assertThrows(NumberFormatException.class, extend::getChannelType);
    }

    @Test
    public void deviceIdComesFromTheDeviceAndThereIsNoOaid() {
        // getDeviceID returns the ANDROID_ID that the test writes into the secure settings.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", extend.getDeviceID(main));
        assertEquals("", extend.getOAID(main));
    }

    @Test
    public void realNameRegisterIsAlwaysSupportedTheRestAsTheAdapterSays() {
        // The object from a.a().adtExtend() reports REAL_NAME_REGISTER as unsupported, yet Extend
        // reports it as supported, so Extend answers that function itself; the other two follow
        // that object.
        assertFalse(a.a().adtExtend().isFunctionSupported(FuncType.REAL_NAME_REGISTER));
        assertTrue(extend.isFunctionSupported(FuncType.REAL_NAME_REGISTER));
        assertTrue(extend.isFunctionSupported(FuncType.SWITCH_ACCOUNT));
        assertFalse(extend.isFunctionSupported(FuncType.SPLASH));
    }

    @Test
    public void nodesAreUploadedInBothForms() {
        extend.uploadNode(main, "E1", "p1");
        extend.uploadNode(main, "E2", "p2", "d2");
        assertTrue(AppHost.logged("node E1 p1 device null"));
        assertTrue(AppHost.logged("node E2 p2 device d2"));
    }

    @Test
    public void pluginCallsReachThePluginsAndCallbacksAreAnswered() {
        extend.callPlugin(main, FuncType.SHARE, "p1");
        extend.callPlugin(main, FuncType.SHARE, callback, "p2");
        extend.callPluginAD(main, FuncType.CUSTOM, callback, "p3");
        extend.callAD(main, FuncType.CUSTOM, "slot=1", callback, "p4");
        // The four calls give three AT_CALL_EXTEND_FUNCTION lines plus callAD's own CALL_AD line
        // with its slot data and extra params.
        assertEquals(3, logs().stream().filter(msg -> msg.startsWith("AT_CALL_EXTEND_FUNCTION")).count());
        assertTrue(AppHost.logged("CALL_AD 109 slot=1 [p4]"));
        // The callPlugin call without a callback adds no answer, so three calls answer; the third
        // is the ad call's failure.
        assertEquals(3, answers.size());
        assertTrue(answers.get(2).startsWith("failed [no ad to show, [109, slot=1]"));
    }

    @Test
    public void callFunctionTellsThePluginsFirstAndReturnsTheAdaptersString() {
        String uid = extend.callFunction(main, FuncType.SWITCH_ACCOUNT);
        assertEquals(User.getInstance().getUserInfo().getUID(), uid);
        // The plugin line is logged first and the adapter's callFunction line after it, so
        // callFunction tells the plugins before it asks the adapter.
        assertTrue(logs().indexOf("callFunction 107") > 0);
        assertTrue(logs().get(0).startsWith("AT_CALL_EXTEND_FUNCTION"));
        assertEquals("", extend.callFunction(main, FuncType.SHARE));

        extend.callFunctionWithParams(main, FuncType.SHARE, "p1");
        assertTrue(AppHost.logged("callFunctionWithParams 108 [p1]"));
    }

    @Test
    public void realNameRegisterCallBackAlsoTellsThePluginsTheUser() {
        // Logs in first so that a user exists, whose UserInfo the REAL_NAME_REGISTER call passes
        // on to the plugins in its log line.
        User.getInstance().login(main);
        String uid = User.getInstance().getUserInfo().getUID();
        extend.callFunctionWithParamsCallBack(main, FuncType.REAL_NAME_REGISTER, callback, "p1");
        assertTrue(AppHost.logged("10087, UserInfo{uid=" + uid));

        ShadowLog.clear();
        // SWITCH_ACCOUNT does not pass the user on. The first answer is the real-name call's
        // failure and the second is this call's success.
        extend.callFunctionWithParamsCallBack(main, FuncType.SWITCH_ACCOUNT, callback);
        assertFalse(AppHost.logged("10087"));
        assertEquals("failed [105, not supported by this channel]", answers.get(0));
        assertTrue(answers.get(1).startsWith("success [107, "));
    }
}
