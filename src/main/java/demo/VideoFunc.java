/*
 * Loads and plays a rewarded video ad through the SDK loader held in Func, and reports a finished
 * video back to the game's JavaScript through ConchJNI. initAd must run first, since it builds the
 * shared slot and listener and starts the first load. The listener stores each loaded ad and sets
 * loaded. show plays the stored ad only when loaded is true, clears the flag and at once requests
 * the next ad with the same slot and listener. All state is static and is written by the load
 * listener and by show.
 */
package demo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import layaair.game.browser.ConchJNI;

public class VideoFunc {

    /**
     * Set true only in onRewardVideoAdLoad and cleared in initAd and after each show; show tests
     * it before using mttRewardVideoAd, which stays null until the first successful load.
     */
    public static boolean loaded = false;
    public static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Built once in initAd and passed to every later load, so each reload stores its ad through
     * the same callbacks.
     */
    public static TTAdNative.RewardVideoAdListener mttRewardAdListener;
    public static AdSlot mAdSlot;
    
    public static void initAd() {
        mAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID") //视频广告位id
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("video") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .build();
        
        mttRewardAdListener = new TTAdNative.RewardVideoAdListener() {
            //请求广告失败
            @Override
            public void onError(int code, String message) {
                // A failed load leaves loaded false, so the next show call displays the loading
                // toast and requests a new ad.
                Toast.makeText(JSBridge.mMainActivity, message, Toast.LENGTH_SHORT).show();
                Log.d("ads error", message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("ads", "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("ads" ,"rewardVideoAd loaded");
                // Each successful load replaces the stored ad, and the interaction and download
                // listeners are attached to the new object.
                loaded = true;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("ads","rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("ads","rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("ads", "rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("ads", "rewardVideoAd complete");
                        // The reward is reported to the script only here, when the video
                        // completes; onRewardVerify only logs, and closing or skipping sends
                        // nothing.
                        ConchJNI.RunJS("Util.adsCallback(true, Util.adsType)");
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d("video", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        };

        // Reset before the first request so show cannot use an ad from an earlier initAd call.
        loaded = false;
        Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
    }

    public static void show() {
        // The ad must be shown on the UI thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Called off the main thread, the work is posted to the main looper, and loaded is
            // read when the runnable runs, not when show was called.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (loaded) {
                        mttRewardVideoAd.showRewardVideoAd(JSBridge.mMainActivity);
                        loaded = false;
                        Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
                    } else {
                        // Shown when no ad is cached yet, e.g. the first load or the reload after
                        // a show has not finished, or a load failed; a new load is requested so that
                        // a failed one is tried again.
                        Toast.makeText(JSBridge.mMainActivity, "广告正在加载中", Toast.LENGTH_SHORT).show();
                        Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
                    }
                }
            });
        } else {
            if (loaded) {
                mttRewardVideoAd.showRewardVideoAd(JSBridge.mMainActivity);
                // Cleared right after showing, so a second show before the reload finishes takes
                // the toast branch instead of calling showRewardVideoAd again on the same ad.
                loaded = false;
                Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
            } else {
                // Same fallback as the posted branch: toast, then a new load so a failed request
                // is tried again.
                Toast.makeText(JSBridge.mMainActivity, "广告正在加载中", Toast.LENGTH_SHORT).show();
                Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
            }
        }
    }
}
