/*
 * Makes MainActivity's page calls through the JS bridge, as AppHost.pageCalls does:
 * WebAppInterface.jsToJavaSdk gets a type and a data string, and then the main looper runs what
 * was posted. The tests check the last JavaScript evaluated in the WebView, log lines, started
 * intents, whether the activity is finishing and whether the process was killed. The SDK answers
 * at once here: login signs in a user, payment ends unpaid and no ad is found.
 */
package com.lanvozo.shld.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.lanvozo.sdk.QuickSdkCallBack;
import com.lanvozo.sdk.SdkContextHelper;
import com.torvanor.User;
import com.torvanor.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The page's calls, made through the JS bridge as the page makes them. */
@RunWith(RobolectricTestRunner.class)
public class PageCallsTest {
    private MainActivity main;

    @Before
    public void launch() {
        // setupActivity runs onCreate, so SDK init has run and the notifiers are registered before
        // any call.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private void call(String type, String data) {
        AppHost.pageCalls(main, type, data);
    }

    private String js() {
        // Null until sendToPage has evaluated something, which the last test relies on.
        return AppHost.webView(main).getLastEvaluatedJavascript();
    }

    @Test
    public void loginSendsTheSignedInUserToThePage() {
        call(SdkContextHelper.SDK_LOGIN, "");
        UserInfo user = User.getInstance().getUserInfo();
        // The exact text includes the key order uid, userName, token that sendToPage's
        // LinkedHashMap keeps.
        assertEquals("javaToJsSdk(\"SDK_LOGIN\",{\"uid\":\"" + user.getUID() + "\",\"userName\":\""
                + user.getUserName() + "\",\"token\":\"" + user.getToken() + "\"})", js());
    }

    @Test
    public void switchAccountSignsOutThenSendsTheNewUser() {
        // Logs in first so there is a user to switch from; the switch logs the logout notifier's
        // success and brings a different UID to the page.
        call(SdkContextHelper.SDK_LOGIN, "");
        String first = User.getInstance().getUserInfo().getUID();
        call(SdkContextHelper.SDK_SWITCH_ACCOUNT, "");
        String second = User.getInstance().getUserInfo().getUID();
        assertTrue(AppHost.logged("注销成功"));
        assertNotEquals(first, second);
        assertTrue(js().contains("\"uid\":\"" + second + "\""));
    }

    @Test
    public void payEndsUnpaidAndABadOrderIsNotPaid() {
        call(SdkContextHelper.SDK_PAY, "{\"cpOrderID\":\"A1\",\"goodsName\":\"gems\",\"amount\":\"6\"}");
        // The SDK ends this payment in the pay notifier's onFailed with the message "unpaid", and
        // that notifier writes the line checked here.
        assertTrue(AppHost.logged("支付失败:pay failed,cpOrderID:A1,message:unpaid"));

        // Cleared so the check after the bad order cannot see the first order's failure line.
        ShadowLog.clear();
        // The unterminated JSON makes sdkPay log the bad order and never call Payment, so no
        // failure line follows.
        call(SdkContextHelper.SDK_PAY, "{\"goodsName\":\"gems\"");
        assertTrue(AppHost.logged("bad pay order"));
        assertFalse(AppHost.logged("支付失败"));
    }

    @Test
    public void roleReportsEventsAndExitReachTheSdk() {
        call(SdkContextHelper.SDK_USER_EXTR, "{\"type\":\"TYPE_CREATE_ROLE\",\"roleId\":\"r1\"}");
        assertTrue(AppHost.logged("create role of"));
        call(SdkContextHelper.SDK_USER_EXTR, "{\"type\":\"TYPE_LEVEL_UP\",\"roleId\":\"r1\",\"roleLevel\":\"2\"}");
        assertTrue(AppHost.logged("role report of"));
        call(SdkContextHelper.SDK_USER_EXTR, "{\"type\":\"TYPE_TRACK_EVENT\",\"eventCode\":\"E1\",\"eventParams\":\"p\"}");
        assertTrue(AppHost.logged("node E1 p"));
        // A plain string is not JSON, so sdkUserExtr only logs it and the activity keeps running.
        call(SdkContextHelper.SDK_USER_EXTR, "TYPE_LEVEL_UP");
        assertTrue(AppHost.logged("bad user data"));
        assertFalse(main.isFinishing());

        // TYPE_EXIT_GAME goes through Sdk.exit to the exit notifier's closeGame, which finishes
        // the activity.
        call(SdkContextHelper.SDK_USER_EXTR, "{\"type\":\"TYPE_EXIT_GAME\"}");
        assertTrue(main.isFinishing());
    }

    @Test
    public void backKeyExitsAndEndsTheProcess() {
        // The back key reaches onKeyDown and then Sdk.exit; ShadowProcess records the kill instead
        // of ending the test's JVM.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void adResultGoesToThePage() {
        call(SdkContextHelper.SDK_ADVERTISEMENT, "{\"slot\":\"s1\"}");
        assertTrue(AppHost.logged("CALL_AD"));
        // The ad callback's failure params, headed by "no ad to show", make up the result array.
        assertTrue(js().startsWith("javaToJsSdk(\"SDK_ADVERTISEMENT\",{\"success\":false,\"result\":[\"no ad to show\""));
    }

    @Test
    public void shareOffersThePageTextToTheSystem() {
        call(SdkContextHelper.SDK_SHARE, "come and play");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // createChooser wraps the ACTION_SEND intent in EXTRA_INTENT, so the shared text is read
        // from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("come and play", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void documentsOpenTheirSettingsUrls() {
        // Each pair holds a page call type and the string resource URL that its open* method must
        // view.
        String[][] calls = {
                {SdkContextHelper.SDK_OPEN_PRIVACE, main.getString(R.string.gamePrivaceUrl)},
                {SdkContextHelper.SDK_OPEN_USER, main.getString(R.string.gameUserUrl)},
                {SdkContextHelper.SDK_INFORMATION_SHARING, main.getString(R.string.InformationSharingUrl)},
                {SdkContextHelper.SDK_FILING_NUMBER, main.getString(R.string.FilingNumberUrl)}};
        for (String[] typeAndUrl : calls) {
            call(typeAndUrl[0], "");
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(typeAndUrl[1], view.getDataString());
        }
    }

    @Test
    public void failedOrCancelledSdkAnswersAreLoggedAndSendNothing() {
        // The notifiers are called directly, with no SDK involved; both null users return early,
        // so no JavaScript is ever evaluated.
        QuickSdkCallBack.getLoginNotifier(main).onCancel();
        QuickSdkCallBack.getLoginNotifier(main).onFailed("e", "");
        QuickSdkCallBack.getLoginNotifier(main).onSuccess(null);
        QuickSdkCallBack.getSwitchAccountNotifier(main).onSuccess(null);
        QuickSdkCallBack.getInitNotifier(main).onFailed("e", "");
        assertTrue(AppHost.logged("取消登陆") && AppHost.logged("登陆失败") && AppHost.logged("初始化失败"));
        assertNull(js());
    }
}
