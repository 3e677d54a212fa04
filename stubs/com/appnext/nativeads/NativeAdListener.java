// Stand-in for the Appnext SDK (an ad service, not rebuilt): a native ad's events.
package com.appnext.nativeads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAdListener {
    public void onAdLoaded(NativeAd nativeAd, AppnextAdCreativeType creativeType) {}

    public void onError(NativeAd nativeAd, AppnextError error) {}

    public void adImpression(NativeAd nativeAd) {}

    public void onAdClicked(NativeAd nativeAd) {}
}
