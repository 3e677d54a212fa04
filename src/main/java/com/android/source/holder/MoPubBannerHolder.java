/*
 * Shows a MoPub banner by placing the banner view directly in the container. It is available only
 * once set and while the base rules are met. Destroying empties the container first, then releases
 * the view.
 */
package com.android.source.holder;

import android.view.View;

import com.android.source.AdItem;
import com.android.source.core.AbstractAdAdapter;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerHolder extends AbstractAdAdapter<MoPubView> {
    public MoPubBannerHolder(AdItem adItem) {
        super(adItem);
    }

    public void setBannerView(MoPubView bannerView) {
        setInterstitial(bannerView);
    }

    @Override
    protected View createView(MoPubView ad) {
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
