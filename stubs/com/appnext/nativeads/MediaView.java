// Stand-in for the Appnext SDK (an ad service, not rebuilt): the view a native ad's media would play in; it stays empty.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
