/*
 * Maps an integer type code to a newly built pull-to-refresh view: a header layout for 0 and a
 * loading layout for 1, each made with the Context this View was constructed with.
 */
package free.social.video.chat.chat.widget.pulltorefresh.factory;

import android.content.Context;
import android.view.View;

import free.social.video.chat.chat.widget.pulltorefresh.PullToRefreshHeaderLayout;
import free.social.video.chat.chat.widget.pulltorefresh.PullToRefreshLoadingLayout;

public class PullToRefreshViewFactory extends View {
    public PullToRefreshViewFactory(Context context) {
        super(context);
    }
    // Returns null for any type other than 0 or 1.
    public View createView(int type) {
        View view = null;
        // Every matching call constructs a fresh instance, so two calls with the same type never
        // return a shared view.
        switch (type) {
            case 0:
                // getContext() yields the Context given to the constructor, so both layouts are
                // built with it.
                view = new PullToRefreshHeaderLayout(getContext());
                break;
            case 1:
                view = new PullToRefreshLoadingLayout(getContext());
                break;
            default:
                break;
        }
        return view;
    }
}
