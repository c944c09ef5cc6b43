package com.galvolin.isolator;

public final class R {
  private R() {}

  public static final class color {
    public static int colorPrimary = 2131034157;
    public static int colorPrimaryDark = 2131034158;
    public static int iconBackground = 2131034169;
    public static int splashscreen_background = 2131034199;

    private color() {}
  }

  public static final class drawable {
    public static int assets_bgtech = 2131165263;
    public static int assets_bluetoothicon = 2131165264;
    public static int rn_edit_text_material = 2131165294;
    public static int splashscreen = 2131165295;

    private drawable() {}
  }

  public static final class integer {
    /**
     * Dev server port.
     */
    public static int react_native_dev_server_port = 2131296260;
    /**
     * Port for inspector proxy.
     */
    public static int react_native_inspector_proxy_port = 2131296261;

    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;
    public static int ic_launcher_foreground = 2131492865;
    public static int ic_launcher_round = 2131492866;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131558429;
    public static int expo_splash_screen_resize_mode = 2131558465;
    public static int expo_splash_screen_status_bar_translucent = 2131558466;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131623943;
    public static int ResetEditText = 2131624114;
    public static int Theme_App_SplashScreen = 2131624196;

    private style() {}
  }
}
