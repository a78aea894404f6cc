// Stand-in for the ad SDK's reward video (an ad service, not served here): showing it runs its listener
// through show, video complete, reward verify with the slot's reward and close, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd
{
    public interface RewardAdInteractionListener
    {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }

    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot)
    {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
    {
        mListener = listener;
    }

    /** The ad downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener)
    {
    }

    public void showRewardVideoAd(Activity activity)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mListener.onVideoComplete();
                mListener.onRewardVerify(true, mSlot.mRewardAmount, mSlot.mRewardName);
                mListener.onAdClose();
            }
        });
    }
}
