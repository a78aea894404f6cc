/*
 * Covers the two network dialogs MainActivity shows, driving their buttons through Robolectric's
 * latest alert dialog. wrongNetwork, called from another thread as the script calls it, must give
 * a fixed dialog that cannot be cancelled. Its button must restart the app in a new task and kill
 * the process. checkApkUpdate with no network offers the wireless settings under AR_CHECK_UPDATE.
 * The result of that, with the network back, starts the engine again, and the dialog's negative
 * button finishes the activity.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayInputStream;

import layaair.game.config.config;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest
{
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(int button)
    {
        // Clicks a button of the dialog shown last, then runs whatever the click posted, so its
        // effects are visible at once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void wrongNetworkShowsAFixedDialogWhoseButtonRestartsTheApp() throws Exception
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread script = new Thread(new Runnable() {
            @Override
            public void run() {
                Func.wrongNetwork();
            }
        });
        script.start();
        script.join();
        // The call came from another thread, so the test idles before it looks for the dialog.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("网络错误，请重新进入游戏", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());

        click(AlertDialog.BUTTON_POSITIVE);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // ShadowProcess only records the kill, so the test process keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void checkApkUpdateOffersSettingsWithoutNetworkAndStartsTheEngineWithIt()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Null leaves no active network, which is the case that should bring up the
        // connection-failure dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        activity.checkApkUpdate(activity);
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        // Back from the settings with the network on: the engine starts afresh.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        FrameLayout oldBanner = Func.mBannerContainer;
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
        // A restart must replace the banner container, keep Func's interstitial container as the
        // activity's own, and leave the game container with a single view rather than one per
        // start.
        assertNotSame(oldBanner, Func.mBannerContainer);
        assertSame(activity.mChapingContainer, Func.mChapingContainer);
        assertEquals(1, activity.gameContainer.getChildCount());

        // Asked to handle the update itself, the app asks AutoUpdateAPK, whose answer comes later.
        final Integer[] answer = new Integer[1];
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        activity.checkApkUpdate(activity, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                answer[0] = value;
            }
        });
        // AutoUpdateAPK answers by posting to the main looper, so the callback has not run until
        // the idle.
        assertNull(answer[0]);
        idle();
        assertEquals(MainActivity.AR_CHECK_UPDATE, answer[0].intValue());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.checkApkUpdate(activity);
        // Back to no network: the negative button of the same dialog must finish the activity.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
