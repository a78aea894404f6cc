// Stand-in for the ad SDK's express ad (an ad service, not served here): render() answers, on the main
// looper, with a plain solid-colour view of the slot's express size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd
{
    public interface ExpressAdInteractionListener
    {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener
    {
        void onAdDismiss();
    }

    private final Context mContext;
    private final AdSlot mSlot;
    private final int mColor;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context, AdSlot slot, int color)
    {
        mContext = context;
        mSlot = slot;
        mColor = color;
    }

    /** One still ad: there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalMs)
    {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener)
    {
        mListener = listener;
    }

    /** The ad opens a page; it downloads nothing. */
    public int getInteractionType()
    {
        return 0;
    }

    /** Drops the listener, so a render still pending answers nothing. */
    public void destroy()
    {
        mListener = null;
    }

    public void render()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                // A height of 0 leaves it to the ad, which keeps its image's proportions.
                float width = mSlot.mExpressWidth;
                float height = mSlot.mExpressHeight > 0 ? mSlot.mExpressHeight : width * mSlot.mImageHeight / mSlot.mImageWidth;
                float density = mContext.getResources().getDisplayMetrics().density;
                View view = new View(mContext);
                view.setBackgroundColor(mColor);
                view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
                mListener.onRenderSuccess(view, width, height);
            }
        });
    }
}
