// Stand-in for the ad SDK's constants (an ad service, not served here).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant
{
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int NETWORK_STATE_4G = 5;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int HORIZONTAL = 2;
}
