/*
 * Loads one unified native ad through the Google Mobile Ads AdLoader for the item's unit id and
 * reports events to the loader callback. The builder is configured in order: a native-ad listener
 * that stores the ad and reports onLoaded, options that start any video muted, and an AdListener
 * for click, close, failure and impression. After build() the request is sent. Impressions are
 * mapped to onOpened.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AdxNativeBannerAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdxNativeBannerProvider  extends AbstractAdLoader<AdxNativeBannerAdapter> {

    public AdxNativeBannerProvider(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // The unit id is bound at builder creation, and the SDK context comes from the base
        // loader.
        AdLoader.Builder builder = new AdLoader.Builder(context, item.getUnitId());

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The success path runs here rather than in AdListener, and the ad goes
                        // into the adapter before onLoaded so the receiver can render it.
                        adapter.setInterstitial(unifiedNativeAd);
                        callback.onLoaded(adapter);
                    }
                });

        // Video inside the native ad starts without sound.
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .build();

        // The options must be attached before build(), or the built loader would not carry them.
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener(){

            @Override
            public void onAdClicked() {
                callback.onClicked(adapter);
            }

            @Override
            public void onAdClosed() {
                callback.onClosed(adapter);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The SDK code is passed as both a string and an int, and the request manager
                // checks the int.
                callback.onError(adapter, "" + errorCode, errorCode);
            }

            @Override
            public void onAdImpression() {
                // An impression counts as opened for this native format.
                callback.onOpened(adapter);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected AdxNativeBannerAdapter createEntry(AdItem item) {
        return new AdxNativeBannerAdapter(item);
    }


}
