// Stand-in for the Appnext SDK (an ad service, not rebuilt): nothing to set up.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {}
}
