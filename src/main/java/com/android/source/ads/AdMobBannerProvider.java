/*
 * Loads one AdMob smart banner for the item's unit id and reports its lifecycle to the loader
 * callback. The base loader supplies context, item and the adapter built by createEntry. loadAd
 * creates the view, maps SDK events onto AdCallback and then starts a default request. The view
 * reaches the adapter only in onAdLoaded, just before onLoaded is reported.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AdMobBannerAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobBannerProvider  extends AbstractAdLoader<AdMobBannerAdapter> {

    public AdMobBannerProvider(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // A new AdView is made on each call, and the final local lets onAdLoaded hand this exact
        // view to the adapter.
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(item.getUnitId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view is stored before onLoaded fires, so the receiver of the callback can
                // display it at once.
                adapter.setInterstitial(adView);
                callback.onLoaded(adapter);
            }

            @Override
            public void onAdClosed() {
                callback.onClosed(adapter);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The numeric SDK code is passed both as text and as the code, and the request
                // manager keys its backoff on that code.
                callback.onError(adapter, "" + errorCode, errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                // This banner listener reports leaving the app as the click event, and it has no
                // separate click hook.
                callback.onClicked(adapter);
            }

        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Builds the adapter instance that the base loader holds, and every event above is reported
     * against it.
     */
    @Override
    protected AdMobBannerAdapter createEntry(AdItem item) {
        return new AdMobBannerAdapter(item);
    }


}
