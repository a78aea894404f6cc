package demo;

import android.app.Activity;

/**
 * The game's script reaches Java through this class and Func.
 */
public class JSBridge
{
    /** Set by MainActivity.onCreate; Func and every ad class use it as the activity. */
    static public Activity mMainActivity;

    /** Called by the script when the game is ready: closes the splash on the main thread. */
    public static void hideSplash()
    {
        // The script calls from the engine's thread, but the dialog may only be dismissed on the
        // main thread.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismiss();
            }
        });
    }
}
