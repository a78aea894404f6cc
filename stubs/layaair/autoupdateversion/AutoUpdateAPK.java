// Stand-in for the LayaAir engine's APK update check: no update server exists here, so it answers that
// no newer APK is on offer, later on the main looper, with the value that means "go on".
package layaair.autoupdateversion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

public class AutoUpdateAPK
{
    public static final int NO_UPDATE = 1;

    public AutoUpdateAPK(Context context, final ValueCallback<Integer> callback)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onReceiveValue(NO_UPDATE);
            }
        });
    }
}
