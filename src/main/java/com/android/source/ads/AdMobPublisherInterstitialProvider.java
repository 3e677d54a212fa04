/*
 * Loads one Ad Manager (publisher) interstitial for the item's unit id and forwards its events to
 * the loader callback. createEntry supplies the adapter held by the base loader. loadAd builds a
 * PublisherInterstitialAd, maps load, click, open, close and failure events onto AdCallback, and
 * issues a PublisherAdRequest. Only a loaded ad is stored in the adapter, immediately before
 * onLoaded is reported.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AdManagerInterstitialAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class AdMobPublisherInterstitialProvider extends AbstractAdLoader<AdManagerInterstitialAdapter> {

    public AdMobPublisherInterstitialProvider(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // The final local is captured by onAdLoaded, so that this instance reaches the adapter.
        final PublisherInterstitialAd interstitial = new PublisherInterstitialAd(context);
        interstitial.setAdUnitId(item.getUnitId());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is stored first, so the adapter can show it by the time onLoaded is
                // handled.
                adapter.setInterstitial(interstitial);
                callback.onLoaded(adapter);
            }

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
                // The int code is sent unchanged, and the request manager blocks or drops the unit
                // based on it.
                callback.onError(adapter, "" + errorCode, errorCode);
            }

            @Override
            public void onAdOpened() {
                // The open event lets the request manager flag the adapter as opened.
                callback.onOpened(adapter);
            }

        });
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    protected AdManagerInterstitialAdapter createEntry(AdItem item) {
        return new AdManagerInterstitialAdapter(item);
    }


}
