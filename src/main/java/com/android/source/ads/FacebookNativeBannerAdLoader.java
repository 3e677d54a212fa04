/*
 * Requests a Facebook NativeBannerAd for the item's unit id and forwards its events to the
 * AdCallback through a FacebookNativeBannerHolder. SDK errors and a null loaded ad are reported
 * through onError. A loaded ad is set on the holder and then onLoaded is called. Clicks call
 * onClicked and logged impressions call onOpened, and media-download events are ignored.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.FacebookNativeBannerHolder;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import free.social.video.chat.ParamHelper;

public class FacebookNativeBannerAdLoader extends AbstractAdLoader<FacebookNativeBannerHolder> {
    public FacebookNativeBannerAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // The variable is typed as NativeAdBase because setAdListener takes a NativeAdListener,
        // but the instance is a NativeBannerAd, which the cast in onAdLoaded relies on.
        NativeAdBase nativeBannerAd = new NativeBannerAd(context, item.getUnitId());
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onError(adapter, adError.getErrorMessage(), adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A null ad is turned into an error with code 0, so the request ends in a failure
                // rather than silence.
                if (ad == null) {
                    callback.onError(adapter, ParamHelper.withParams(""), 0);
                    return;
                }

                // The holder stores the banner before onLoaded, so the callback can read it from
                // the adapter.
                adapter.setNativeBannerAd((NativeBannerAd) ad);
                callback.onLoaded(adapter);
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onClicked(adapter);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Impression logging is the only event this loader maps to onOpened.
                callback.onOpened(adapter);
            }

        });
        nativeBannerAd.loadAd();
    }

    @Override
    protected FacebookNativeBannerHolder createEntry(AdItem item) {
        return new FacebookNativeBannerHolder(item);
    }
}
