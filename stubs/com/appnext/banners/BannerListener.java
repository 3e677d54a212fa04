// Stand-in for the Appnext SDK (an ad service, not rebuilt): a banner's events.
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerListener {
    public void onAdLoaded(String bannerID, AppnextAdCreativeType creativeType) {}

    public void onError(AppnextError error) {}

    public void adImpression() {}

    public void onAdClicked() {}
}
