// Stand-in for the ad SDK (an ad service, not served here): init logs the app id; the manager makes the
// TTAdNative that answers loads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk
{
    public static final String TAG = "TTAdSdk";
    private static final TTAdManager sManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config)
    {
        Log.i(TAG, "init " + config.mAppId);
    }

    public static TTAdManager getAdManager()
    {
        return sManager;
    }
}
