/*
 * Wraps an AdMob interstitial. It is available only when the SDK object exists, reports loaded and
 * passes the base check. showAd calls show directly, and destroy drops the reference.
 */
package com.android.source.adapter;

import com.android.source.AdItem;
import com.android.source.core.AbstractInterstitialAdapter;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialAdapter extends AbstractInterstitialAdapter<InterstitialAd> {
    public AdMobInterstitialAdapter(AdItem adItem) {
        super(adItem);
    }


    @Override
    public boolean isAvailable() {
        // The null check comes first, so isLoaded is never called on a missing object.
        return adObject != null && adObject.isLoaded() && super.isAvailable();
    }


    @Override
    protected void showAd() {
        adObject.show();
    }

    @Override
    protected void destroy() {
        if (adObject != null) {
            adObject = null;
        }
    }
}
