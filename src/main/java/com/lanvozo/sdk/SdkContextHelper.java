/*
 * Holds the string keys that name SDK actions and game-role report types, plus two URL fields read
 * through one eagerly created instance. The SDK_ keys are the values WebAppInterface compares with
 * the type argument sent from the web page. The URL getters return whatever the public static
 * fields hold at call time, so assigning those fields anywhere changes what every caller sees.
 */
package com.lanvozo.sdk;

public class SdkContextHelper {
    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static final SdkContextHelper contextHelper = new SdkContextHelper();

    //登陆
    public static final String SDK_LOGIN = "SDK_LOGIN";
    //支付
    public static final String SDK_PAY = "SDK_PAY";
    //数据扩展
    public static final String SDK_USER_EXTR = "SDK_USER_EXTR";
    //切换帐号
    public static final String SDK_SWITCH_ACCOUNT = "SDK_SWITCH_ACCOUNT";
    //注销
    public static final String SDK_LOGOUT = "SDK_LOGOUT";
    //点击广告按钮
    public static final String SDK_ADVERTISEMENT = "SDK_ADVERTISEMENT";
    //点击分享
    public static final String SDK_SHARE = "SDK_SHARE";
    //打开隐私条款
    public static final String SDK_OPEN_PRIVACE = "SDK_OPEN_PRIVACE";
    //打开用户协议
    public static final String SDK_OPEN_USER = "SDK_OPEN_USER";
    //信息共享清单
    public static final String SDK_INFORMATION_SHARING = "SDK_INFORMATION_SHARING";
    //备案号
    public static final String SDK_FILING_NUMBER = "SDK_FILING_NUMBER";


    //创建角色
    public static final String TYPE_CREATE_ROLE = "TYPE_CREATE_ROLE";
    //进入游戏
    public static final String TYPE_ENTER_GAME = "TYPE_ENTER_GAME";
    //退出游戏
    public static final String TYPE_EXIT_GAME = "TYPE_EXIT_GAME";
    //角色等级提升
    public static final String TYPE_LEVEL_UP = "TYPE_LEVEL_UP";
    //选择服务器
    public static final String TYPE_SELECT_SERVER = "TYPE_SELECT_SERVER";
    //角色不定时上报
    public static final String TYPE_ROLE_EVENT = "TYPE_ROLE_EVENT";
    //数据跟踪事件上报
    public static final String TYPE_TRACK_EVENT = "TYPE_TRACK_EVENT";

    private SdkContextHelper() {
    }

    public static SdkContextHelper getInstance() {
        return contextHelper;
    }

    /**
     * Public, static and not final, so any code can reassign it, and the matching getter reads the
     * current value on each call rather than a copy.
     */
    public static String SDKEgretGameUrl = "http://192.168.2.108:8080/win32baibao/index.html";
    public static String SDKPayCallbackUrl = "http://192.168.2.254/console";


    public String getEgretGameUrl() {
        return SDKEgretGameUrl;
    }

    public String getSDKPayCallbackUrl() {
        return SDKPayCallbackUrl;
    }


}
