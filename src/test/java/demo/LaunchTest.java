/*
 * Launches MainActivity under Robolectric and checks what the launch leaves behind: a full-screen
 * window, JSBridge's activity set, one view in the game container, the layout's two ad containers
 * handed to Func, the ad SDK's init logged and the splash showing. It then closes the splash from
 * another thread, as the script does. Finally it ends the activity to check which lifecycle calls
 * reach the engine.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.micro.zuma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import layaair.game.Market.GameEngine;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launchStartsTheEngineAndAdsAndTheScriptClosesTheSplash() throws Exception
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(activity, JSBridge.mMainActivity);
        assertEquals(1, activity.gameContainer.getChildCount());
        assertSame(activity.findViewById(R.id.banner_container), Func.mBannerContainer);
        assertSame(activity.findViewById(R.id.chaping_container), Func.mChapingContainer);
        assertFalse(ShadowLog.getLogsForTag(TTAdSdk.TAG).isEmpty());
        assertTrue(MainActivity.mSplashDialog.isShowing());

        // The script calls from the engine's thread.
        Thread script = new Thread(new Runnable() {
            @Override
            public void run() {
                JSBridge.hideSplash();
            }
        });
        script.start();
        script.join();
        // hideSplash called off the main thread goes through runOnUiThread, which only posts, so
        // the dialog closes only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());

        controller.pause().stop().destroy();
        List<String> engineCalls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameEngine.TAG))
        {
            engineCalls.add(item.msg);
        }
        // Exactly one engine log must come before the first resume; the list's text is the failure
        // message.
        assertEquals(engineCalls.toString(), "resume", engineCalls.get(1));
        assertTrue(engineCalls.contains("pause"));
        assertTrue(engineCalls.contains("destroy"));
    }
}
