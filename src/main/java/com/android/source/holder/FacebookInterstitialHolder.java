/*
 * Wraps a Facebook interstitial, which is available only while the ad reports itself loaded and
 * the base rules allow. Showing calls the ad's own show. Destroying releases the ad and drops the
 * reference, so later availability checks return false.
 */
package com.android.source.holder;

import com.android.source.AdItem;
import com.android.source.core.AbstractInterstitialAdapter;
import com.facebook.ads.InterstitialAd;

public class FacebookInterstitialHolder extends AbstractInterstitialAdapter<InterstitialAd> {
    public FacebookInterstitialHolder(AdItem adItem) {
        super(adItem);
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        setInterstitial(interstitialAd);
    }

    @Override
    public boolean isAvailable() {
        return adObject != null && adObject.isAdLoaded() && super.isAvailable();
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
