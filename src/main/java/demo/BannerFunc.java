/*
 * Loads a banner express ad and shows it inside the shared banner container. initAd must run
 * first: it builds the ad request and a load listener that keeps only the first returned ad,
 * destroys the previous one and starts rendering the new one. show sets isShowing and asks the
 * shared loader in Func for a fresh load. The render-success callback adds the view only while
 * isShowing is still true, so a hide that arrives before rendering ends keeps the banner off
 * screen. hide clears the flag and empties the container on the main thread.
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

public class BannerFunc
{
    /**
     * Current banner ad; null until the first load succeeds, then replaced and destroyed on each
     * later load.
     */
    static public TTNativeExpressAd mttAd;
    /**
     * Set by show and cleared by hide; onRenderSuccess reads it to decide whether a late render is
     * attached.
     */
    static public boolean isShowing;
    static public AdSlot mAdSlot;
    static public TTAdNative.NativeExpressAdListener mNativeAdListener;
    public static void initAd()
    {
        isShowing = false;
        // Up to three ads are requested, but the load callback only ever uses the first.
        mAdSlot = new AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID").setSupportDeepLink(true).setAdCount(3).setExpressViewAcceptedSize(600,0).setImageAcceptedSize(640,320).build();
        mNativeAdListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("banner", "load error : " + code + ", " + message);
                Toast.makeText(JSBridge.mMainActivity, "load error : " + code + ", " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the previous banner and its view untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mttAd != null) {
                    mttAd.destroy();
                }
                mttAd = ads.get(0);

                // Slide interval in milliseconds: 30 * 1000 = 30000, which is thirty seconds.
                mttAd.setSlideIntervalTime(30*1000);
                // The interaction listener is attached before render so the render result reaches
                // onRenderSuccess.
                bindAdListener(mttAd);
                mttAd.render();
            }
        };
    }

    public static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("banner", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("banner", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code){
                Log.d("banner",msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Rendering finishes later; if hide ran in the meantime, the rendered view is
                // dropped rather than shown.
                if(isShowing)
                {
                    // 返回view的宽高 单位 dp
                    Log.d("banner", "渲染成功");
                    // Removing the old views first keeps at most one banner in the container.
                    Func.mBannerContainer.removeAllViews();
                    Func.mBannerContainer.addView(view);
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
        // Each show starts a new load; the banner appears only after loading and rendering both
        // finish.
        Func.mTTAdNative.loadBannerExpressAd(mAdSlot, mNativeAdListener);
    }
    public static void hide()
    {
        isShowing = false;
        // View changes have to run on the main thread, so calls from other threads are posted
        // there.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    Func.mBannerContainer.removeAllViews();
                }
            });
        }
        else
        {
            Func.mBannerContainer.removeAllViews();
        }
    }
}
