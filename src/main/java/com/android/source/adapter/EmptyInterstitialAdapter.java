/*
 * Interstitial adapter whose destroy and showAd do nothing, so it never displays anything.
 * Availability comes from the base class.
 */
package com.android.source.adapter;

import com.android.source.AdItem;
import com.android.source.core.AbstractInterstitialAdapter;

public class EmptyInterstitialAdapter extends AbstractInterstitialAdapter {
    public EmptyInterstitialAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected void destroy() {

    }

    @Override
    protected void showAd() {

    }
}
