/*
 * Implements the engine's runtime proxy with no methods of its own, keeping only the activity
 * passed in.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Handed to the engine by MainActivity.initEngine.
 */
public class RuntimeProxy implements IPluginRuntimeProxy
{
    private Activity mActivity;

    public RuntimeProxy(Activity activity)
    {
        mActivity = activity;
    }
}
