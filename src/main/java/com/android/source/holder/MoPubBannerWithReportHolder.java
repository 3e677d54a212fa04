/*
 * A MoPub banner that also adds one impression for its unit to the on-device stats each time it is
 * asked to show.
 */
package com.android.source.holder;

import com.android.source.AdItem;
import com.android.source.ads2.StatsDatabase;

public class MoPubBannerWithReportHolder extends MoPubBannerHolder {
    public MoPubBannerWithReportHolder(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected void showAd() {
        super.showAd();
        StatsDatabase.recordImpression(context, getAdItem().getUnitId());
    }
}
