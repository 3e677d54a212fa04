/*
 * Wraps a MoPub interstitial, which is available only while the ad reports ready and the base
 * rules allow. It is shown through the ad's own show. Destroying releases the ad and drops the
 * reference.
 */
package com.android.source.holder;

import com.android.source.AdItem;
import com.android.source.core.AbstractInterstitialAdapter;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialHolder extends AbstractInterstitialAdapter<MoPubInterstitial> {
    public MoPubInterstitialHolder(AdItem adItem) {
        super(adItem);
    }

    @Override
    public boolean isAvailable() {
        return adObject != null && adObject.isReady() && super.isAvailable();
    }

    @Override
    protected void showAd() {
        adObject.show();
    }

    @Override
    protected void destroy() {
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }
}
