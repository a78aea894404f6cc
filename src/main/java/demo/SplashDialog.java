package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A full-screen dialog over the game until the script calls JSBridge.hideSplash(): one solid colour.
 */
public class SplashDialog extends Dialog
{
    public SplashDialog(Context context)
    {
        // The full-screen theme with no title bar lets the one coloured view cover the whole
        // screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0, 90, 160));
        setContentView(view);
    }

    public void showSplash()
    {
        show();
    }
}
