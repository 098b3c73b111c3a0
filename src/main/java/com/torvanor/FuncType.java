/*
 * Integer codes for extension functions, passed to Extend to choose which feature to check or
 * call. Codes run from 0x65 to 0x6D, plus 0x78 for the splash, with 0 as undefined.
 */
package com.torvanor;

public class FuncType {

    public static final int UNDEFIEND   = 0x00; // 未定义
    public static final int ENTER_BBS   = 0x65; // 进入社区
    public static final int ENTER_PLATFORM = 0x66; // 进入平台
    public static final int SHOW_TOOLBAR    = 0x67; // 显示迷你工具条
    public static final int HIDE_TOOLBAR    = 0x68; // 隐藏迷你工具条
    public static final int REAL_NAME_REGISTER  = 0x69; // 实名注册
    public static final int ANTI_ADDICTION_QUERY = 0x6A; // 查询防沉迷
    public static final int SWITCH_ACCOUNT = 0x6B; // 切换账号
    public static final int SHARE   = 0x6C; // 分享
    public static final int CUSTOM  = 0x6D;
    public static final int SPLASH  = 0x78; //开屏

}
