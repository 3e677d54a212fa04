/*
 * Holds a Facebook native banner ad, which is stored and shown through the native ad holder's
 * headline view.
 */
package com.android.source.holder;

import com.android.source.AdItem;
import com.android.source.adapter.NativeAdHolder;
import com.facebook.ads.NativeBannerAd;

public class FacebookNativeBannerHolder extends NativeAdHolder {
    public FacebookNativeBannerHolder(AdItem adItem) {
        super(adItem);
    }

    public void setNativeBannerAd(NativeBannerAd nativeBannerAd) {
        setNativeAd(nativeBannerAd);
    }
}
