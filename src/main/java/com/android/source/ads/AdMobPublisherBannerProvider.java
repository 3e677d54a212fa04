/*
 * Loads one Ad Manager (publisher) smart banner for the item's unit id and reports its events to
 * the loader callback. createEntry builds the adapter held by the base loader. loadAd sets up a
 * PublisherAdView, maps its events onto AdCallback, and sends a PublisherAdRequest. The view is
 * stored in the adapter only when it has loaded, just ahead of onLoaded.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AdManagerBannerAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class AdMobPublisherBannerProvider extends AbstractAdLoader<AdManagerBannerAdapter> {

    public AdMobPublisherBannerProvider(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // A fresh publisher view is created on each call, and it is captured by the listener so
        // the loaded view can be passed on.
        final PublisherAdView adView = new PublisherAdView(context);
        // Publisher views take a list of sizes, and here only the smart banner size is given.
        adView.setAdSizes(AdSize.SMART_BANNER);
        adView.setAdUnitId(item.getUnitId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The loaded view is stored before onLoaded so the callback receiver can attach it
                // to a layout.
                adapter.setInterstitial(adView);
                callback.onLoaded(adapter);
            }

            @Override
            public void onAdClosed() {
                callback.onClosed(adapter);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The SDK code is forwarded both as text and as the code, and the request manager
                // chooses a backoff from it.
                callback.onError(adapter, "" + errorCode, errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app is reported as the click for this banner.
                callback.onClicked(adapter);
            }

        });
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected AdManagerBannerAdapter createEntry(AdItem item) {
        return new AdManagerBannerAdapter(item);
    }


}
