/*
 * Loads one Facebook banner, 50 dp high, for the item's unit id and passes the SDK's listener
 * events on to the AdCallback. Load errors and a null loaded ad become onError. A successful load
 * stores the AdView on the adapter and then calls onLoaded. A click becomes onClicked and a logged
 * impression becomes onOpened. Media-download events are ignored, and createEntry builds a
 * FacebookBannerHolder for an item.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.FacebookBannerHolder;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;

import free.social.video.chat.ParamHelper;

public class FacebookBannerAdLoader extends AbstractAdLoader<FacebookBannerHolder> {
    public FacebookBannerAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // A new AdView is built on each loadAd call, so every request has its own view and its own
        // listener.
        final AdView adView = new AdView(context, item.getUnitId(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onError(adapter, adError.getErrorMessage(), adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A null ad is reported as a failure with code 0, so the caller hears an error
                // instead of getting no outcome at all.
                if (ad == null) {
                    callback.onError(adapter, ParamHelper.withParams(""), 0);
                    return;
                }
                // The holder gets the view before onLoaded, so the callback can already use it
                // from the adapter.
                adapter.setAdView((AdView) ad);
                callback.onLoaded(adapter);
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onClicked(adapter);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The callback's opened event is driven by impression logging, not by a separate
                // display event.
                callback.onOpened(adapter);
            }
        });
        adView.loadAd();
    }

    @Override
    protected FacebookBannerHolder createEntry(AdItem item) {
        return new FacebookBannerHolder(item);
    }

}
