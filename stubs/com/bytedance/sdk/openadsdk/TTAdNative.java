// Stand-in for the ad SDK's loader (an ad service, not served here). It answers like a network would:
// later, on the main looper; with no connected network every load answers onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative
{
    public static final int ERROR_NO_NETWORK = -1;

    public interface ErrorListener
    {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener
    {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener
    {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener
    {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    private final Context mContext;
    private final Handler mMainThread = new Handler(Looper.getMainLooper());

    TTAdNative(Context context)
    {
        mContext = context;
    }

    private boolean isConnected()
    {
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Answers later on the main looper: onError with no connected network, else the load. */
    private void answer(final ErrorListener listener, final Runnable load)
    {
        // The answer depends only on connectivity, checked when the post runs, and no server is
        // contacted; the SDK requests ads over the network and can fail for other reasons.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (isConnected()) {
                    load.run();
                } else {
                    listener.onError(ERROR_NO_NETWORK, "no network");
                }
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadExpressAd(slot, listener, Color.rgb(230, 160, 20));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadExpressAd(slot, listener, Color.rgb(170, 40, 120));
    }

    private void loadExpressAd(final AdSlot slot, final NativeExpressAdListener listener, final int color)
    {
        answer(listener, new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                // Builds exactly mAdCount local ads, each shown as a solid colour chosen by load
                // kind, in place of served creatives.
                for (int i = 0; i < slot.mAdCount; i++) {
                    ads.add(new TTNativeExpressAd(mContext, slot, color));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener)
    {
        answer(listener, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener)
    {
        answer(listener, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        });
    }
}
