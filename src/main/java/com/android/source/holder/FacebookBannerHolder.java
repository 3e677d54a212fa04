/*
 * Shows a Facebook banner by placing the banner view itself in the container. It counts as
 * available only once set, unshown and unexpired. Destroying detaches it from the container and
 * then releases the banner.
 */
package com.android.source.holder;

import android.view.View;

import com.android.source.AdItem;
import com.android.source.core.AbstractAdAdapter;
import com.facebook.ads.AdView;

public class FacebookBannerHolder extends AbstractAdAdapter<AdView> {
    public FacebookBannerHolder(AdItem adItem) {
        super(adItem);
    }

    public void setAdView(AdView adView) {
        setInterstitial(adView);
    }

    @Override
    protected View createView(AdView ad) {
        return ad;
    }

    @Override
    public boolean isAvailable() {
        return isLoaded() && super.isAvailable();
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
