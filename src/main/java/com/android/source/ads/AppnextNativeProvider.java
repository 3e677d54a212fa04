/*
 * Loads one Appnext native ad for the item's placement id and reports loading, clicks and errors
 * to the loader callback. loadAd constructs the NativeAd, sets its privacy-policy color and
 * listener, and then requests with a default NativeAdRequest. Impressions are ignored, so this
 * provider never reports onOpened.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AppnextNativeAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;

public class AppnextNativeProvider  extends AbstractAdLoader<AppnextNativeAdapter> {

    public AppnextNativeProvider(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        final NativeAd nativeAd = new NativeAd(context, item.getUnitId());
        // The argument is passed to the SDK as given.
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd, AppnextAdCreativeType appnextAdCreativeType) {
                // The parameter shadows the outer local, so the instance delivered by the SDK is
                // what the adapter stores.
                adapter.setInterstitial(nativeAd);
                callback.onLoaded(adapter);
            }

            // This is left empty, so an impression produces no callback and the adapter's opened
            // flag is not set by this provider.
            @Override
            public void adImpression(NativeAd nativeAd) {

            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                callback.onClicked(adapter);
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError appnextError) {
                // No numeric code is available, so -1 is passed, and the request manager's
                // code-specific handling does not trigger.
                callback.onError(adapter, appnextError.getErrorMessage(),-1);
            }
        });
        nativeAd.loadAd(new NativeAdRequest());
    }

    /**
     * Creates the adapter that the base loader holds for this provider.
     */
    @Override
    protected AppnextNativeAdapter createEntry(AdItem item) {
        return new AppnextNativeAdapter(item);
    }
}
