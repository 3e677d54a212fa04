// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an Ad Manager interstitial, loaded and shown like InterstitialAd.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class PublisherInterstitialAd extends InterstitialAd {
    public PublisherInterstitialAd(Context context) {
        super(context);
    }
}
