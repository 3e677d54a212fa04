package com.android.source.holder;

import android.view.View;
import android.widget.TextView;

import com.android.source.AdItem;
import com.android.source.core.AbstractAdAdapter;
import com.facebook.ads.NativeBannerAd;

public class FacebookNativeBannerHolder extends AbstractAdAdapter<NativeBannerAd> {
    public FacebookNativeBannerHolder(AdItem adItem) {
        super(adItem);
    }

    public void setNativeBannerAd(NativeBannerAd nativeBannerAd) {
        setInterstitial(nativeBannerAd);
    }

    @Override
    protected View createView(NativeBannerAd ad) {
        TextView headline = new TextView(context);
        headline.setText(ad.getAdHeadline());
        return headline;
    }

    @Override
    public boolean isAvailable() {
        return adObject != null && adObject.isAdLoaded() && super.isAvailable();
    }

    @Override
    protected void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }
}
