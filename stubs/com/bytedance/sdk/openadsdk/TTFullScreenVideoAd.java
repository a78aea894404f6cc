// Stand-in for the ad SDK's full-screen video (an ad service, not served here): showing it runs its
// listener through show, video complete and close, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd
{
    public interface FullScreenVideoAdInteractionListener
    {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener)
    {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mListener.onVideoComplete();
                mListener.onAdClose();
            }
        });
    }
}
