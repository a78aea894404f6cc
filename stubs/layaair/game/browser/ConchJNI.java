// Stand-in for the LayaAir engine's bridge to the game script: there is no script engine here, so each
// script sent to the game is logged under one tag.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI
{
    public static final String TAG = "ConchJNI";

    public static void RunJS(String script)
    {
        Log.i(TAG, script);
    }
}
