// Stand-in for the LayaAir engine, a whole engine that no registry serves: it keeps what it is given,
// shows a plain solid-colour view in place of the game and logs the lifecycle calls that reach it.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin
{
    public static final String TAG = "LayaEngine";
    private final View mView;
    private final Map<String, String> mOptions = new HashMap<String, String>();
    private IPluginRuntimeProxy mProxy;

    public GameEngine(Context context)
    {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(20, 110, 60));
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy)
    {
        mProxy = proxy;
    }

    public void game_plugin_set_option(String key, String value)
    {
        mOptions.put(key, value);
    }

    public void game_plugin_init(int threadMode)
    {
        Log.i(TAG, "init " + threadMode + " " + mOptions);
    }

    public View game_plugin_get_view()
    {
        return mView;
    }

    public void game_plugin_onPause()
    {
        Log.i(TAG, "pause");
    }

    public void game_plugin_onResume()
    {
        Log.i(TAG, "resume");
    }

    public void game_plugin_onDestory()
    {
        Log.i(TAG, "destroy");
    }
}
