package com.lanvozo.shld.quick;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_launcher = 0x7f070066;

    public static final int loading = 0x7f07006b;

    public static final int qk_game_load01 = 0x7f07008d;

    public static final int qk_game_load02 = 0x7f07008e;

    public static final int qk_game_load03 = 0x7f07008f;

    public static final int qk_game_load04 = 0x7f070090;

    public static final int qk_game_load05 = 0x7f070091;

    public static final int qk_game_load06 = 0x7f070092;

    public static final int qk_game_load07 = 0x7f070093;

    public static final int qk_game_load08 = 0x7f070094;

    public static final int qk_game_loadbg = 0x7f070095;

    public static final int qk_game_loading = 0x7f070096;

    public static final int splash_image = 0x7f070097;

    public static final int uni_library_dun = 0x7f07009b;

    private drawable() {}
  }

  public static final class id {
    public static final int loading_image_view = 0x7f0800ce;

    public static final int qk_img_loading = 0x7f080127;

    public static final int webview = 0x7f0801a6;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0b001c;

    public static final int qk_game_view_loading = 0x7f0b005e;

    private layout() {}
  }

  public static final class string {
    public static final int FilingNumberUrl = 0x7f0d0000;

    public static final int InformationSharingUrl = 0x7f0d0001;

    public static final int QDCode = 0x7f0d0002;

    public static final int action_settings = 0x7f0d001e;

    public static final int adAppId = 0x7f0d001f;

    public static final int appId = 0x7f0d0020;

    public static final int app_name = 0x7f0d0021;

    public static final int clientKey = 0x7f0d002a;

    public static final int first_fragment_label = 0x7f0d002f;

    public static final int gamePrivaceUrl = 0x7f0d0030;

    public static final int gameUrl = 0x7f0d0031;

    public static final int gameUserUrl = 0x7f0d0032;

    public static final int hello_first_fragment = 0x7f0d0033;

    public static final int hello_second_fragment = 0x7f0d0034;

    public static final int lang = 0x7f0d0038;

    public static final int next = 0x7f0d0072;

    public static final int payCallbackUrl = 0x7f0d0078;

    public static final int platform = 0x7f0d0079;

    public static final int previous = 0x7f0d007a;

    public static final int second_fragment_label = 0x7f0d007c;

    public static final int serverUrl = 0x7f0d007d;

    public static final int slotId = 0x7f0d007e;

    private string() {}
  }

  public static final class style {
    public static final int Theme_App_FullScreen = 0x7f0e0185;

    public static final int qk_game_style_loading = 0x7f0e02d2;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f100000;

    public static final int data_extraction_rules = 0x7f100001;

    private xml() {}
  }
}
