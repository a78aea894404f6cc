/*
 * Launches MainActivity under Robolectric before each test, calls Func.initAd, then drives each ad
 * kind through Func's static show and hide calls. TTAdNative answers loads by posting to the main
 * looper, so nothing loaded or rendered shows until idle() runs those posts. Each test therefore
 * calls Func, idles, then asserts. Setting no network with setNetwork(null) makes later loads
 * answer with an error, which reaches the failure paths; the saved network is then put back.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
    private MainActivity activity;

    @Before
    public void launchAndInitAds()
    {
        // setup() runs create, start and resume, so the launch is complete before initAd is
        // called.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("micro", Func.initAd());
    }

    private static void idle()
    {
        // Runs the tasks posted to the main looper, such as queued ad loads, renders and shows,
        // until none that are due remain.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Returns the network it replaces. */
    private NetworkInfo setNetwork(NetworkInfo network)
    {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns the network that was active before, so a test can restore it after a failure
        // path; null leaves no active network, which the loader treats as disconnected.
        NetworkInfo replaced = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(network);
        return replaced;
    }

    private static List<String> logs(String tag)
    {
        List<String> messages = new ArrayList<String>();
        // ShadowLog keeps items in the order they were logged, so tests can index the messages.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initAdPreparesTheSlotsAndPreloadsBothVideos()
    {
        assertNotNull(Func.mTTAdNative);
        assertNotNull(BannerFunc.mAdSlot);
        assertNotNull(ChapingFunc.mAdSlot);
        // Neither preload has finished yet, because the loads were only posted to the main looper.
        assertFalse(VideoFunc.loaded || FullVideoFunc.loaded);
        idle();
        assertTrue(VideoFunc.loaded && FullVideoFunc.loaded);
    }

    @Test
    public void bannerShowsOneViewAndHideEmptiesItEvenBeforeTheRender()
    {
        // Two shows before any render must still leave just one view in the container.
        Func.showBanner();
        Func.showBanner();
        idle();
        assertEquals(1, Func.mBannerContainer.getChildCount());
        Func.hideBanner();
        assertEquals(0, Func.mBannerContainer.getChildCount());

        // Hiding while the render is still queued must leave the container empty once the render's
        // turn comes.
        Func.showBanner();
        Func.hideBanner();
        idle();
        assertEquals(0, Func.mBannerContainer.getChildCount());

        // With no network the load answers onError, which should show a toast starting with "load
        // error : " and add no view.
        setNetwork(null);
        Func.showBanner();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error : "));
        assertEquals(0, Func.mBannerContainer.getChildCount());
    }

    @Test
    public void rewardVideoPlaysTellsTheScriptAndPreloadsTheNext() throws Exception
    {
        // Lets initAd's preload finish first, so the first show has a loaded video.
        idle();
        Func.showVideo();
        // The second call comes before the first video has played, so it should give the loading
        // toast instead of a second play.
        Func.showVideo();
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
        idle();
        // One play makes exactly one message under ConchJNI.TAG, and a fresh video is loaded for
        // the next show.
        assertEquals(1, logs(ConchJNI.TAG).size());
        assertEquals("Util.adsCallback(true, Util.adsType)", logs(ConchJNI.TAG).get(0));
        assertTrue(VideoFunc.loaded);

        // A show from another thread, as the script makes it, must still play once the main looper
        // runs, adding a second message.
        Thread script = new Thread(new Runnable() {
            @Override
            public void run() {
                Func.showVideo();
            }
        });
        script.start();
        script.join();
        idle();
        assertEquals(2, logs(ConchJNI.TAG).size());

        // A failed reload leaves loaded false, and the next show with the network back is expected
        // to load again.
        NetworkInfo connected = setNetwork(null);
        Func.showVideo();
        idle();
        assertFalse(VideoFunc.loaded);
        setNetwork(connected);
        Func.showVideo();
        idle();
        assertTrue(VideoFunc.loaded);
    }

    @Test
    public void interstitialShowsTellsTheScriptAndHidesAndALoadErrorEmptiesIt()
    {
        Func.showChaping();
        idle();
        assertEquals(1, Func.mChapingContainer.getChildCount());
        // Comparing the whole list's text also checks that no other message was logged.
        assertEquals("[Util.delayHideChaping()]", logs(ConchJNI.TAG).toString());
        Func.hideChaping();
        assertEquals(0, Func.mChapingContainer.getChildCount());

        // An interstitial is showing here, so the load error on the next show must both toast and
        // remove that view.
        Func.showChaping();
        idle();
        setNetwork(null);
        Func.showChaping();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error : "));
        assertEquals(0, Func.mChapingContainer.getChildCount());
    }

    @Test
    public void fullVideoPlaysWithNoScriptCallAndPreloadsTheNext()
    {
        idle();
        Func.showFullVideo();
        Func.showFullVideo();
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(logs("fullVideo").contains("FullVideoAd show"));
        assertTrue(logs("fullVideo").contains("FullVideoAd close"));
        // Unlike the reward video, a full video sends nothing under ConchJNI.TAG; its progress
        // appears only in the fullVideo log.
        assertTrue(logs(ConchJNI.TAG).isEmpty());
        assertTrue(FullVideoFunc.loaded);

        NetworkInfo connected = setNetwork(null);
        Func.showFullVideo();
        idle();
        assertFalse(FullVideoFunc.loaded);
        setNetwork(connected);
        Func.showFullVideo();
        idle();
        assertTrue(FullVideoFunc.loaded);
    }
}
