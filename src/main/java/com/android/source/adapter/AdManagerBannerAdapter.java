/*
 * Adapts an Ad Manager banner view to AbstractAdAdapter. The view shown is the ad view itself,
 * availability expires a set number of minutes after loading, and destroy empties the container
 * and releases a loaded view.
 */
package com.android.source.adapter;

import android.view.View;

import com.android.source.AdItem;
import com.android.source.ads2.AdConfig;
import com.android.source.core.AbstractAdAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class AdManagerBannerAdapter extends AbstractAdAdapter<PublisherAdView> {
    public AdManagerBannerAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected View createView(PublisherAdView adView) {
        // The view that createView returns is always adView, whatever wrapView returns.
        wrapView(adView);
        return adView;
    }

    protected View wrapView(PublisherAdView adView) {
        return adView;
    }

    @Override
    public boolean isAvailable() {
        if (hasTimestamp()) {
            long currentTime = System.currentTimeMillis();
            // An ad expires getBatchSize() minutes after loadedAt. For example, a value of 30
            // gives 30 × 60000 = 1,800,000 ms. Without a timestamp, only the base check applies.
            return currentTime - loadedAt < AdConfig.getInstance().getBatchSize() * 60000 && super.isAvailable();
        }
        return super.isAvailable();
    }

    @Override
    protected void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        // Only a loaded view is destroyed, and its reference is then cleared.
        if (isLoaded() && adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }
}
