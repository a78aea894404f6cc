/*
 * Holds the ad loader and the two ad containers shared by the ad classes, and forwards show and
 * hide calls to them. initAd must run after the activity has set JSBridge.mMainActivity and the
 * containers: it creates the loader from that activity, then each ad class builds its request, and
 * the full-video class starts loading at once. It also offers a network-error dialog that cannot
 * be dismissed and whose only button restarts the app.
 */
package demo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class Func
{
    /**
     * Created in initAd and used by every ad class to request loads; null before that call.
     */
    static public TTAdNative mTTAdNative;
    /**
     * Set by MainActivity.initEngine from the layout; the banner code adds and removes its views
     * here.
     */
    static public FrameLayout mBannerContainer;
    static public FrameLayout mChapingContainer;

    public static String initAd()
    {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(JSBridge.mMainActivity);
        BannerFunc.initAd();
        VideoFunc.initAd();
        ChapingFunc.initAd();
        FullVideoFunc.initAd();
        return "micro";
    }

    public static void showBanner()
    {
        BannerFunc.show();
    }

    public static void hideBanner()
    {
        BannerFunc.hide();
    }

    public static void showVideo()
    {
        VideoFunc.show();
    }

    public static void showChaping()
    {
        ChapingFunc.show();
    }

    public static void hideChaping()
    {
        ChapingFunc.hide();
    }

    public static void showFullVideo()
    {
        FullVideoFunc.show();
    }

    public static void wrongNetwork()
    {
        // The dialog must be built on the main thread, so calls from other threads are posted
        // there.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    showWrongNetwork();
                }
            });
        }
        else
        {
            showWrongNetwork();
        }
    }

    public static void showWrongNetwork()
    {
        // The dialog cannot be cancelled with back or an outside tap, so the restart button is the
        // only way out.
        new AlertDialog.Builder(JSBridge.mMainActivity)
                .setTitle("提示")
                .setMessage("网络错误，请重新进入游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restart();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    public static void restart()
    {
        // Starts the main activity in a new task, then kills this process so the game starts again
        // from scratch.
        Intent intent = new Intent(JSBridge.mMainActivity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JSBridge.mMainActivity.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());//结束程序
    }
}
