/*
 * Preloads a full-screen video ad and shows it on request, keeping at most one ad ready at a time.
 * initAd builds a landscape request and its listener, clears loaded and starts the first load, so
 * Func.mTTAdNative must already exist. The load callback stores the ad, sets loaded and attaches
 * callbacks that only log. show works on the main thread: if an ad is ready it is shown once,
 * loaded is cleared and the next load starts at once; otherwise a toast appears and another load
 * is requested.
 */
package demo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullVideoFunc
{
    /**
     * Last loaded ad; it is shown only while loaded is true, so each ad is shown at most once.
     */
    static public TTFullScreenVideoAd mttAd;
    static public AdSlot mAdSlot;
    static public TTAdNative.FullScreenVideoAdListener mFullVideoAdListener;
    /**
     * True from a load callback until the next show; keeps show from using a null or already shown
     * ad.
     */
    static public boolean loaded;
    public static void initAd()
    {
        // Requests a landscape ad with a 1080x1920 accepted image size.
        mAdSlot = new AdSlot.Builder().setCodeId("YOUR_FULL_VIDEO_CODE_ID").setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setOrientation(TTAdConstant.HORIZONTAL).build();
        mFullVideoAdListener = new TTAdNative.FullScreenVideoAdListener()
        {
            @Override
            public void onError(final int code, final String msg)
            {
                // A load error only shows a toast; loaded stays false, and the next show() requests
                // a new load.
                Toast.makeText(JSBridge.mMainActivity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd)
            {
                Log.d("fullVideo", "FullVideoAd loaded");
                // Marks the ad as ready for the next show call.
                loaded = true;
                mttAd = ttFullScreenVideoAd;
                // These callbacks only log; closing, skipping or finishing the video changes
                // neither loaded nor the loading.
                mttAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener()
                {
                    @Override
                    public void onAdShow()
                    {
                        Log.d("fullVideo", "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick()
                    {
                        Log.d("fullVideo", "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose()
                    {
                        Log.d("fullVideo", "FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete()
                    {
                        Log.d("fullVideo", "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo()
                    {
                        Log.d("fullVideo", "FullVideoAd skipped");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached()
            {
                Log.d("fullVideo", "FullVideoAd video cached");
            }
        };
        // Cleared before the first load, so show only toasts until that load returns.
        loaded = false;
        Func.mTTAdNative.loadFullScreenVideoAd(mAdSlot,mFullVideoAdListener);
    }
    static public void show()
    {
        // Both branches do the same work; the ad is shown from the main thread, and the work is
        // posted there when show is called from elsewhere.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if(loaded)
                    {
                        mttAd.showFullScreenVideoAd(JSBridge.mMainActivity);
                        // Cleared right after showing, so a second show before the next load
                        // returns toasts instead of reusing this ad.
                        loaded = false;
                        // Preloads the next ad while this one plays.
                        Func.mTTAdNative.loadFullScreenVideoAd(mAdSlot,mFullVideoAdListener);
                    }
                    else
                    {
                        // The toast tells the player the ad is still loading; a new load is
                        // requested in case the last one failed.
                        Toast.makeText(JSBridge.mMainActivity, "广告正在加载中", Toast.LENGTH_SHORT).show();
                        Func.mTTAdNative.loadFullScreenVideoAd(mAdSlot,mFullVideoAdListener);
                    }
                }
            });
        }
        else
        {
            if(loaded)
            {
                mttAd.showFullScreenVideoAd(JSBridge.mMainActivity);
                loaded = false;
                Func.mTTAdNative.loadFullScreenVideoAd(mAdSlot,mFullVideoAdListener);
            }
            else
            {
                Toast.makeText(JSBridge.mMainActivity, "广告正在加载中", Toast.LENGTH_SHORT).show();
                Func.mTTAdNative.loadFullScreenVideoAd(mAdSlot,mFullVideoAdListener);
            }
        }
    }
}
