/*
 * Base for banner and native ads shown as views. Setting the ad stamps its load time, builds a
 * fresh container and adds the subclass's view to it. Showing attaches that container to the
 * activity the tracker reports in front. The context must be set before the ad, because the
 * container is created from it.
 */
package com.android.source.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.source.AdItem;
import com.android.source.AdManager;

/**
 * A view ad (banner or native): its view is built from the ad it is handed and shown on the
 * screen in front.
 */
public abstract class AbstractAdAdapter<T> extends AbstractInterstitialAdapter<T> {
    /**
     * Assigned by the loader's constructor right after the adapter is created.
     */
    protected Context context;
    protected ViewGroup container;

    public AbstractAdAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    public void setInterstitial(T ad) {
        super.setInterstitial(ad);
        // A new container each time, so a second ad set on the same adapter does not stack onto
        // the first view.
        container = new FrameLayout(context);
        View view = createView(ad);
        if (view != null) {
            container.addView(view);
        }
    }

    protected boolean hasTimestamp() {
        return loadedAt > 0;
    }

    public boolean isLoaded() {
        return adObject != null;
    }

    @Override
    protected void showAd() {
        Activity activity = AdManager.getInstance().getEventTracker().getCurrentActivity();
        // With no activity in front or no ad set, the ad is reported closed at once, so a waiting
        // caller is released.
        if (activity == null || container == null) {
            if (getCallback() != null) {
                getCallback().onClosed(this);
            }
            return;
        }
        // Added on top of the activity's existing content, full width and as tall as its content.
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract View createView(T ad);
}
