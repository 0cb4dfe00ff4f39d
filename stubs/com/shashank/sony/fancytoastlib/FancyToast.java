// Stand-in for the FancyToast library (com.shashank.sony.fancytoastlib), not the library itself:
// written from the app's own calls, it shows a plain Toast with the text.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int WARNING = 1;

    /**
     * Returns a plain Toast showing message; type and androidIcon only matter to the real library's
     * styling and are ignored here.
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
