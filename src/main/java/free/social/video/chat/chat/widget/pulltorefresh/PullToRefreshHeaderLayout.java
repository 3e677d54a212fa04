/*
 * Frame that, when built from code, inflates the pull-to-refresh header layout as its own children
 * and adds no other behaviour.
 */
package free.social.video.chat.chat.widget.pulltorefresh;

import android.content.Context;
import android.widget.FrameLayout;

import free.social.video.chat.R;

/**
 * Pull-to-refresh header.
 */
public class PullToRefreshHeaderLayout extends FrameLayout {
    public PullToRefreshHeaderLayout(Context context) {
        super(context);
        inflate(context, R.layout.view_pull_to_refresh_header, this);
    }
}
