/*
 * Renders an Ad Exchange unified native ad in the full native template. The ad is inflated into an
 * AdxNativeView with a white background style and bound to that view. It expires getBatchSize()
 * minutes after loading, and destroy empties the container and releases the loaded ad.
 */
package com.android.source.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.android.source.AdItem;
import free.social.video.chat.R;
import com.android.source.ads2.AdConfig;
import com.android.source.core.AbstractAdAdapter;
import com.android.source.view.nativetemplates.AdxNativeView;
import com.android.source.view.nativetemplates.NativeStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdxNativeAdapter extends AbstractAdAdapter<UnifiedNativeAd> {

    public AdxNativeAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected View createView(UnifiedNativeAd ad) {
        NativeStyle.Builder builder = new NativeStyle.Builder();
        builder.setBackgroundColor(R.color.gnt_white);
        NativeStyle styles = builder.build();
        // The cast requires the layout's root to be an AdxNativeView. Inflating with a null parent
        // defers layout params until the view is attached.
        AdxNativeView adxView = (AdxNativeView) LayoutInflater.from(context).inflate(R.layout.adx_native_ad_layout, null);
        adxView.setStyles(styles);
        adxView.setNativeAd(ad);
        return adxView;
    }

    @Override
    public boolean isAvailable() {
        if (hasTimestamp()) {
            long currentTime = System.currentTimeMillis();
            // For example, a batch size of 20 gives 1,200,000 ms after loadedAt. Without a
            // timestamp, only the base check applies.
            return currentTime - loadedAt < AdConfig.getInstance().getBatchSize() * 60000 && super.isAvailable();
        }
        return super.isAvailable();
    }

    @Override
    protected void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        // The native ad is destroyed only once loaded, and its reference is then cleared.
        if (isLoaded() && adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }

}
