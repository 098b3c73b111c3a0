/*
 * Hosts the game page in a full-screen WebView and joins it to the channel SDK. onCreate shows the
 * loading dialog, sets up the WebView with the AndroidSdk bridge, stores the game and pay-callback
 * URLs in SdkContextHelper, registers the notifiers and starts SDK init. Once init succeeds, the
 * config request chooses the URL, loadGame loads it, and onPageFinished hides the loading views.
 * The public sdk*, open* and appShare methods take the page's requests, and every result goes back
 * through sendToPage as javaToJsSdk(type, data). The back key and the exit report go through
 * Sdk.exit, whose exit notifier calls closeGame.
 */
package com.lanvozo.shld.quick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvozo.sdk.QuickSdkCallBack;
import com.lanvozo.sdk.SdkContextHelper;
import com.lanvozo.sdk.WebAppInterface;
import com.lanvozo.shld.quick.databinding.ActivityMainBinding;
import com.lanvozo.shld.quick.databinding.QkGameViewLoadingBinding;
import com.lanvozo.shld.quick.model.GameConfig;
import com.torvanor.BaseCallBack;
import com.torvanor.Extend;
import com.torvanor.FuncType;
import com.torvanor.Payment;
import com.torvanor.Sdk;
import com.torvanor.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 游戏主Activity: the game page in a full-screen WebView, bridged to the channel SDK. The loading
 * image and the loading dialog stay until the page has finished loading.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    /** The name under which the page finds WebAppInterface. */
    public static final String JS_INTERFACE = "AndroidSdk";
    /** The page's function that gets every SDK result, as javaToJsSdk(type, data). */
    public static final String JS_CALLBACK = "javaToJsSdk";

    /**
     * Set in onCreate before any other member uses it; it gives the webview and loadingImageView
     * views.
     */
    private ActivityMainBinding binding;
    /**
     * Shown in onCreate; only onPageFinished dismisses it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingDialog = new Dialog(this, R.style.qk_game_style_loading);
        loadingDialog.setContentView(QkGameViewLoadingBinding.inflate(getLayoutInflater()).getRoot());
        // Not cancelable, so the back key cannot remove it; it stays until the page finishes
        // loading.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The WebView gets its bridge and its WebViewClient before SDK init starts, so both are in
        // place before the init path can call loadUrl and later fire onPageFinished.
        initWebView();

        // Both URLs are stored before init, so they are set before the init notifier's path
        // reaches loadGame and before any sdkPay.
        SdkContextHelper.SDKEgretGameUrl = getString(R.string.gameUrl);
        SdkContextHelper.SDKPayCallbackUrl = getString(R.string.payCallbackUrl);
        Sdk sdk = Sdk.getInstance();
        // Each notifier keeps this activity; they are registered before init so the init result is
        // delivered to getInitNotifier's object.
        sdk.setInitNotifier(QuickSdkCallBack.getInitNotifier(this));
        sdk.setLoginNotifier(QuickSdkCallBack.getLoginNotifier(this));
        sdk.setLogoutNotifier(QuickSdkCallBack.getLogoutNotifier(this));
        sdk.setSwitchAccountNotifier(QuickSdkCallBack.getSwitchAccountNotifier(this));
        sdk.setPayNotifier(QuickSdkCallBack.getPayNotifier(this));
        sdk.setExitNotifier(QuickSdkCallBack.getExitNotifier(this));
        sdk.init(this, getString(R.string.appId), getString(R.string.clientKey));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebView webView = binding.webview;
        // JavaScript must be on for both the bridge and evaluateJavascript; DOM storage lets the
        // page use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), JS_INTERFACE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This can fire on every page load; calling dismiss on a dialog that is no longer
                // showing has no effect.
                binding.loadingImageView.setVisibility(View.GONE);
                loadingDialog.dismiss();
            }
        });
    }

    /** Asks the config server for this platform and channel; the game loads from its reply. */
    public void getGameConfigHttpRequest() {
        // For example, with platform P and QD code Q the request goes to
        // serverUrl?platform=P&qdcode=Q, and the Uri builder encodes both values.
        String url = Uri.parse(getString(R.string.serverUrl)).buildUpon()
                .appendQueryParameter("platform", getString(R.string.platform))
                .appendQueryParameter("qdcode", getString(R.string.QDCode))
                .toString();
        HttpRequestHelper.getRequest(url, new HttpRequestHelper.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                loadGame(parseGameConfig(result));
            }

            @Override
            public void onFailure(String error) {
                Log.e(TAG, "game config request failed: " + error);
                // A failed request still loads the game: a null config makes loadGame use the
                // default game URL.
                loadGame(null);
            }
        });
    }

    /**
     * A missing "code" gives 0 and a missing string key gives null. A reply that is not a JSON
     * object is logged and returns null, which sends loadGame to its default.
     */
    private static GameConfig parseGameConfig(String reply) {
        try {
            JSONObject json = new JSONObject(reply);
            GameConfig config = new GameConfig();
            config.setCode(json.optInt("code"));
            config.setPlatform(json.optString("platform", null));
            config.setQdcode(json.optString("qdcode", null));
            config.setClientVer(json.optString("clientVer", null));
            config.setClientUpdateUrl(json.optString("clientUpdateUrl", null));
            config.setResourceVer(json.optString("resourceVer", null));
            config.setResourceUpdateUrl(json.optString("resourceUpdateUrl", null));
            config.setResReviewUpdateUrl(json.optString("resReviewUpdateUrl", null));
            return config;
        } catch (JSONException e) {
            Log.e(TAG, "game config reply is not a config: " + reply);
            return null;
        }
    }

    /** Loads the config's resourceUpdateUrl when it gives one, else the game URL. */
    private void loadGame(GameConfig config) {
        String url = SdkContextHelper.getInstance().getEgretGameUrl();
        if (config != null && !TextUtils.isEmpty(config.getResourceUpdateUrl())) {
            url = config.getResourceUpdateUrl();
        }
        Log.i(TAG, "loading game " + url + " with " + config);
        binding.webview.loadUrl(url);
    }

    /** Every result for the page goes through here, as javaToJsSdk(type, {name: value, ...}). */
    private void sendToPage(String type, Object... namesAndValues) {
        // The LinkedHashMap keeps the names in the order given, so the JSON keys come out in that
        // order (uid, userName, token), as PageCallsTest expects.
        Map<String, Object> data = new LinkedHashMap<>();
        // Arguments come in pairs, a String name at an even index and its value just after it; an
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            data.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // For example, sendToPage("SDK_LOGIN", "uid", "u1") builds
        // javaToJsSdk("SDK_LOGIN",{"uid":"u1"}); quote escapes the type as a JS string.
        String js = JS_CALLBACK + "(" + JSONObject.quote(type) + "," + new JSONObject(data) + ")";
        // The null callback ignores whatever the page's function returns.
        binding.webview.evaluateJavascript(js, null);
    }

    public void sdkLogin() {
        // Only starts the login; the user reaches the page later through the login notifier's
        // callLogin.
        User.getInstance().login(this);
    }

    public void callLogin(String uid, String userName, String token) {
        sendToPage(SdkContextHelper.SDK_LOGIN, "uid", uid, "userName", userName, "token", token);
    }

    public void sdkSwitchUser(String data) {
        // The new user comes back through the switch-account notifier, which calls callLogin.
        Extend.getInstance().callFunction(this, FuncType.SWITCH_ACCOUNT);
    }

    /** Pays the page's order, a JSON object with cpOrderID, goodsName and amount. */
    public void sdkPay(String data) {
        // cpOrderID is required, so a missing one throws and nothing is paid; goodsName and amount
        // fall back to "". Malformed JSON is logged the same way and no payment is made.
        try {
            JSONObject order = new JSONObject(data);
            Payment.getInstance().pay(this, order.getString("cpOrderID"), order.optString("goodsName"),
                    order.optString("amount"), SdkContextHelper.getInstance().getSDKPayCallbackUrl());
        } catch (JSONException e) {
            Log.e(TAG, "bad pay order: " + data, e);
        }
    }

    /** Role reports and events: a JSON object whose type is one of SdkContextHelper's TYPE_*. */
    public void sdkUserExtr(String data) {
        try {
            JSONObject extr = new JSONObject(data);
            // A missing "type" throws JSONException into the log below, as malformed JSON does.
            String type = extr.getString("type");
            switch (type) {
                case SdkContextHelper.TYPE_CREATE_ROLE:
                case SdkContextHelper.TYPE_ENTER_GAME:
                case SdkContextHelper.TYPE_LEVEL_UP:
                case SdkContextHelper.TYPE_SELECT_SERVER:
                case SdkContextHelper.TYPE_ROLE_EVENT:
                    // Fields the page leaves out are passed as ""; for example,
                    // {"type":"TYPE_LEVEL_UP","roleId":"r1","roleLevel":"2"} reports role r1 at
                    // level "2" with empty server and role names.
                    User.getInstance().reportRole(this, extr.optString("serverId"), extr.optString("serverName"),
                            extr.optString("roleId"), extr.optString("roleName"), extr.optString("roleLevel"),
                            SdkContextHelper.TYPE_CREATE_ROLE.equals(type));
                    break;
                case SdkContextHelper.TYPE_TRACK_EVENT:
                    Extend.getInstance().uploadNode(this, extr.optString("eventCode"), extr.optString("eventParams"));
                    break;
                case SdkContextHelper.TYPE_EXIT_GAME:
                    // Ends like the back key: Sdk.exit, then the exit notifier's closeGame.
                    Sdk.getInstance().exit(this);
                    break;
                default:
                    // An unknown type is logged and nothing else happens.
                    Log.w(TAG, "unknown user data type: " + type);
            }
        } catch (JSONException e) {
            Log.e(TAG, "bad user data: " + data, e);
        }
    }

    public void sdkAdvShow(String data) {
        // The page's data string is handed on as it is, and both outcomes go back to the page as
        // SDK_ADVERTISEMENT.
        Extend.getInstance().callAD(this, FuncType.CUSTOM, data, new BaseCallBack() {
            @Override
            public void onSuccess(Object... param) {
                // For example, a failure with params ("no ad to show", x) is sent as
                // {"success":false,"result":["no ad to show",x]}.
                sendToPage(SdkContextHelper.SDK_ADVERTISEMENT, "success", true, "result", new JSONArray(Arrays.asList(param)));
            }

            @Override
            public void onFailed(Object... param) {
                sendToPage(SdkContextHelper.SDK_ADVERTISEMENT, "success", false, "result", new JSONArray(Arrays.asList(param)));
            }
        });
    }

    public void appShare(String data) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, data);
        // Offers the page's text to any app that takes text/plain; the null title gives the
        // chooser its default heading.
        startActivity(Intent.createChooser(send, null));
    }

    public void openPrivace(String data) {
        openSetting(R.string.gamePrivaceUrl);
    }

    public void openUser(String data) {
        openSetting(R.string.gameUserUrl);
    }

    public void openInformationSharing(String data) {
        openSetting(R.string.InformationSharingUrl);
    }

    public void openFilingNumber(String data) {
        openSetting(R.string.FilingNumberUrl);
    }

    /**
     * Opens the URL held in the given string resource in whichever app handles ACTION_VIEW for it;
     * startActivity throws ActivityNotFoundException if no app does.
     */
    private void openSetting(int urlSetting) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlSetting))));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handed to the SDK's exit flow instead of finishing the
        // activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Sdk.getInstance().exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void closeGame() {
        finish();
        // Killing the process after finish ends the whole app at once, SDK state included, so
        // later lifecycle callbacks may not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
