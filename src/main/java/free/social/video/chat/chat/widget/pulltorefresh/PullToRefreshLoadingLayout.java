/*
 * Frame that, when built from code, inflates the loading-row layout as its own children, so
 * callers add it like any view with no further setup.
 */
package free.social.video.chat.chat.widget.pulltorefresh;

import android.content.Context;
import android.widget.FrameLayout;

import free.social.video.chat.R;

/**
 * Loading row shown while more items load.
 */
public class PullToRefreshLoadingLayout extends FrameLayout {
    public PullToRefreshLoadingLayout(Context context) {
        super(context);
        inflate(context, R.layout.view_pull_to_refresh_loading, this);
    }
}
