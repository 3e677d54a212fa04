package com.android.source.cache;

import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.core.AdCallback;

/**
 * What a screen hands to AdManager: told once the ad it asked for has closed, or at once with null
 * when there was no ad to show.
 */
public abstract class AdListener implements AdCallback {

    public abstract void onAdClosed(AbstractInterstitialAdapter adapter);

    @Override
    public void onAdResult(AbstractInterstitialAdapter ad) {
        if (ad == null) {
            onAdClosed(null);
        } else {
            ad.attachCallback(this);
        }
    }

    @Override
    public void onClosed(AbstractInterstitialAdapter ad) {
        onAdClosed(ad);
    }

    @Override
    public void onLoaded(AbstractInterstitialAdapter ad) {
    }

    @Override
    public void onError(AbstractInterstitialAdapter ad, String message, int code) {
    }

    @Override
    public void onOpened(AbstractInterstitialAdapter ad) {
    }

    @Override
    public void onClicked(AbstractInterstitialAdapter ad) {
    }
}
