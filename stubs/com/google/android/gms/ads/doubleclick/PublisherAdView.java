// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an Ad Manager banner view, loaded like AdView.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PublisherAdView extends AdView {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {}
}
