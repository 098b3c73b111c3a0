/*
 * Bridges JavaScript in a WebView to MainActivity. The page calls jsToJavaSdk with an action key
 * and a data string; the call is re-posted to the main thread and routed by key to the matching
 * activity method. Keys come from SdkContextHelper's SDK_ constants, and a key that matches none
 * of the branches is dropped without any reply.
 */
package com.lanvozo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.lanvozo.shld.quick.MainActivity;

public class WebAppInterface {
    /**
     * Receives every dispatched call; set once in the constructor.
     */
    MainActivity activity;

    /** Instantiate the interface and set the context */
    public WebAppInterface(MainActivity activity) {
        this.activity = activity;
    }

    /** Dispatch an SDK call from the web page to the activity on the main thread */
    @JavascriptInterface
    public void jsToJavaSdk(String type, String data) {
        // JavaScript interface methods run on a WebView background thread, so the work is posted
        // to the main looper before it touches the activity; the post returns at once, so the page
        // gets no result back.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Matching is exact and case-sensitive via String.equals. Login ignores data, and
            // every other branch passes the raw string on unparsed, e.g. ("SDK_PAY", "{...}")
            // reaches sdkPay with the same text.
            if(type.equals(SdkContextHelper.SDK_LOGIN)){
                activity.sdkLogin();
            }else if(type.equals(SdkContextHelper.SDK_PAY)){
                activity.sdkPay(data);
            }else if(type.equals(SdkContextHelper.SDK_USER_EXTR)){
                activity.sdkUserExtr(data);
            }else if(type.equals(SdkContextHelper.SDK_SWITCH_ACCOUNT)){
                activity.sdkSwitchUser(data);
            }else if(type.equals(SdkContextHelper.SDK_ADVERTISEMENT)){
                activity.sdkAdvShow(data);
            }else if(type.equals(SdkContextHelper.SDK_SHARE)){
              activity.appShare(data);
            }else if(type.equals(SdkContextHelper.SDK_OPEN_PRIVACE)){
                activity.openPrivace(data);
            }else if(type.equals(SdkContextHelper.SDK_OPEN_USER)){
                activity.openUser(data);
            }else if(type.equals(SdkContextHelper.SDK_INFORMATION_SHARING)){
                activity.openInformationSharing(data);
            }else if(type.equals(SdkContextHelper.SDK_FILING_NUMBER)){
                activity.openFilingNumber(data);
            }
        });
    }

    /**
     * Calls sdkLogin on the caller's own thread, without the main-looper hop that jsToJavaSdk
     * uses.
     */
    void login(){

        activity.sdkLogin();
    }

}
