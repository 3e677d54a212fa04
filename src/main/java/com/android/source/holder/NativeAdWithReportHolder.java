/*
 * A Facebook native ad that also adds one impression for its unit to the on-device stats each time
 * it is asked to show, after the base show runs.
 */
package com.android.source.holder;

import com.android.source.AdItem;
import com.android.source.adapter.NativeAdHolder;
import com.android.source.ads2.StatsDatabase;

public class NativeAdWithReportHolder extends NativeAdHolder {
    public NativeAdWithReportHolder(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected void showAd() {
        super.showAd();
        StatsDatabase.recordImpression(context, getAdItem().getUnitId());
    }
}
