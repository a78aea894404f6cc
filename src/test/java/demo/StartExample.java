/*
 * Each call is a static method with no arguments, looked up by reflection and invoked with no
 * receiver. After each call the main looper is idled, so posted ad answers and dialogs appear
 * before the state is printed. Messages sent to the game are read from the ConchJNI.TAG log. A
 * running count limits each step to the messages that step added.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import layaair.game.browser.ConchJNI;

/**
 * Starts the app under Robolectric and does the engine's part: calls the script's static methods of demo
 * by name, as given in -Dcalls, and prints what each call leaves. -Dnetwork=off starts with no network.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    @Test
    public void start() throws Exception
    {
        // The network has to be off before the activity is built, so the launch itself already
        // sees no network.
        if ("off".equals(System.getProperty("network")))
        {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String calls = System.getProperty("calls", "JSBridge.hideSplash,Func.initAd,Func.showBanner,Func.hideBanner,"
                + "Func.showVideo,Func.showChaping,Func.hideChaping,Func.showFullVideo,Func.wrongNetwork");
        int scriptsSeen = 0;
        for (String call : calls.split(","))
        {
            // "Func.initAd" splits on the dot into "Func" and "initAd", giving class demo.Func. A
            // call with no dot fails on name[1], and getMethod finds only a public method with no
            // parameters.
            String[] name = call.trim().split("\\.");
            Object value = Class.forName("demo." + name[0]).getMethod(name[1]).invoke(null);
            shadowOf(Looper.getMainLooper()).idle();
            // A void method prints as "returned null".
            System.out.println(call.trim() + " returned " + value);
            System.out.println("  banner_container views: " + activity.mBannerContainer.getChildCount()
                    + ", chaping_container views: " + activity.mChapingContainer.getChildCount());
            System.out.println("  newest toast: " + ShadowToast.getTextOfLatestToast());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // When no dialog has been shown, the latest dialog is null and this line is skipped.
            if (dialog != null)
            {
                System.out.println("  newest dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            }
            System.out.println("  splash showing: " + MainActivity.mSplashDialog.isShowing());
            List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag(ConchJNI.TAG);
            for (ShadowLog.LogItem script : scripts.subList(scriptsSeen, scripts.size()))
            {
                System.out.println("  script sent to the game: " + script.msg);
            }
            // For example, with two messages before a call and three after it, only the third is
            // printed.
            scriptsSeen = scripts.size();
        }
    }
}
