/*
 * Requests a Facebook NativeAd for the item's unit id and reports its lifecycle to the AdCallback,
 * keeping the loaded ad on a NativeAdHolder. SDK errors and a null loaded ad go to onError. A
 * successful load sets the native ad on the adapter and then calls onLoaded. Clicks call onClicked
 * and logged impressions call onOpened. Here createEntry and loadAd are public, while the other
 * loaders override them as protected.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.NativeAdHolder;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.android.source.ads2.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import free.social.video.chat.ParamHelper;

public class FacebookNativeAdLoader extends AbstractAdLoader<NativeAdHolder> {

    public FacebookNativeAdLoader(Context context, AdItem adItem) {
        super(context, adItem);
    }

    @Override
    public NativeAdHolder createEntry(AdItem adItem) {
        return new NativeAdHolder(adItem);
    }

    @Override
    public void loadAd(final AdCallback callback) {
        // The variable is typed as NativeAdBase but built as a NativeAd, which is what the cast in
        // onAdLoaded expects.
        NativeAdBase nativeAd = new NativeAd(context, item.getUnitId());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onError(adapter, adError.getErrorMessage(), adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A null ad becomes an error with code 0 rather than leaving the request without a
                // result.
                if (ad == null) {
                    callback.onError(adapter, ParamHelper.withParams(""), 0);
                    return;
                }
                // The adapter must hold the ad before onLoaded, because the callback receives only
                // the adapter.
                adapter.setNativeAd((NativeAd) ad);
                callback.onLoaded(adapter);
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onClicked(adapter);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                callback.onOpened(adapter);
            }
        });
        nativeAd.loadAd();
        // This log is written as soon as loadAd returns, whether or not the listener has reported
        // a result yet.
        Logger.logInfo(ParamHelper.withParams(""));
    }

}
