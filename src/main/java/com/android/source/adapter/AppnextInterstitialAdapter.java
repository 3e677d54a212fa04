/*
 * Wraps an Appnext interstitial. It is available when the SDK object exists and reports loaded,
 * and showing delegates to showAd.
 */
package com.android.source.adapter;

import com.android.source.AdItem;
import com.android.source.core.AbstractInterstitialAdapter;
import com.appnext.ads.interstitial.Interstitial;

public class AppnextInterstitialAdapter extends AbstractInterstitialAdapter<Interstitial> {

    public AppnextInterstitialAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected void showAd() {
        adObject.showAd();
    }

    @Override
    public boolean isAvailable() {
        // The null check comes first, so isAdLoaded is never called on a missing object.
        return adObject != null && adObject.isAdLoaded() && super.isAvailable();
    }

    @Override
    protected void destroy() {
        // No null check here, so adObject must still be set when destroy runs.
        adObject.destroy();
    }

}
