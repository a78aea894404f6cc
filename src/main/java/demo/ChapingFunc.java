/*
 * Loads an interaction express ad and shows it inside the shared chaping container, following the
 * same load, render and attach steps as the banner code. initAd builds the request and a listener
 * that swaps in the first returned ad and renders it. show sets isShowing and starts a load. A
 * successful render attaches the view only if isShowing is still set, then runs a script call in
 * the game engine through ConchJNI. hide clears the flag and empties the container on the main
 * thread, and a load error also empties it.
 */
package demo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import layaair.game.browser.ConchJNI;

public class ChapingFunc
{
    /**
     * Latest loaded ad; the previous one is destroyed when a new one arrives.
     */
    static public TTNativeExpressAd mttAd;
    static public boolean isShowing;
    static public AdSlot mAdSlot;
    static public TTAdNative.NativeExpressAdListener mNativeAdListener;
    public static void initAd()
    {
        isShowing = false;
        mAdSlot = new AdSlot.Builder().setCodeId("YOUR_INTERACTION_CODE_ID").setSupportDeepLink(true).setAdCount(3).setExpressViewAcceptedSize(600,0).setImageAcceptedSize(640,320).build();
        mNativeAdListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(JSBridge.mMainActivity, "load error : " + code + ", " + message, Toast.LENGTH_SHORT).show();
                // Clearing the container on error removes any ad view left over from an earlier
                // show.
                Func.mChapingContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mttAd != null) {
                    mttAd.destroy();
                }
                mttAd = ads.get(0);

                bindAdListener(mttAd);
                mttAd.render();
            }
        };
    }

    public static void bindAdListener(TTNativeExpressAd ad) {
        // This listener type adds onAdDismiss to the callbacks used for the banner; dismissal is
        // only logged.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss()
            {
                Log.d("chaping", "广告关闭");
            }
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("chaping", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type)
            {
                Log.d("chaping", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                Log.d("chaping",msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Skips attaching when hide was called while the ad was still loading or
                // rendering.
                if(isShowing)
                {
                    // 返回view的宽高 单位 dp
                    Log.d("chaping", "渲染成功");
                    Func.mChapingContainer.removeAllViews();
                    Func.mChapingContainer.addView(view);
                    // Tells the game script through the engine bridge once the ad view is in the
                    // container.
                    ConchJNI.RunJS("Util.delayHideChaping()");
                }
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }
    public static void show()
    {
        isShowing = true;
        // Each call requests a fresh ad; nothing is shown until the render callback fires.
        Func.mTTAdNative.loadInteractionExpressAd(mAdSlot,mNativeAdListener);
    }
    public static void hide()
    {
        isShowing = false;
        // Container changes are made on the main thread; calls from other threads are posted to
        // it.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    Func.mChapingContainer.removeAllViews();
                }
            });
        }
        else
        {
            Func.mChapingContainer.removeAllViews();
        }
    }
}
