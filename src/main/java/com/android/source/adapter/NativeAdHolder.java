/*
 * Shows a Facebook native ad as a view. The ad handed in becomes the adapter's ad, and its
 * headline becomes a single text view inside the base class's container. Destroying the adapter
 * empties that container and then releases the ad.
 */
package com.android.source.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.source.AdItem;
import com.android.source.core.AbstractAdAdapter;
import com.facebook.ads.NativeAdBase;

public class NativeAdHolder extends AbstractAdAdapter<NativeAdBase> {
    public NativeAdHolder(AdItem adItem) {
        super(adItem);
    }

    public void setNativeAd(NativeAdBase nativeAd) {
        setInterstitial(nativeAd);
    }

    @Override
    protected View createView(NativeAdBase ad) {
        TextView headline = new TextView(context);
        headline.setText(ad.getAdHeadline());
        return headline;
    }

    @Override
    public boolean isAvailable() {
        // The ad's own loaded state is checked first, so a null or unfinished ad is unavailable
        // whatever the base rules say.
        return adObject != null && adObject.isAdLoaded() && super.isAvailable();
    }

    @Override
    protected void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }
}
