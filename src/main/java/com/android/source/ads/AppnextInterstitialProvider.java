/*
 * Loads one Appnext interstitial for the item's placement id and forwards its events to the loader
 * callback. This SDK takes a separate callback object for each event, so loadAd registers load,
 * open, click, close and error handlers one by one. It calls loadAd only after all of them are
 * set. The interstitial is stored in the adapter only once it has loaded.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AppnextInterstitialAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class AppnextInterstitialProvider extends AbstractAdLoader<AppnextInterstitialAdapter> {

    public AppnextInterstitialProvider(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // The placement id is given at construction, and no separate setter call is made.
        final Interstitial interstitial = new Interstitial(context, item.getUnitId());
        // Every callback is registered before loading starts, so events raised during the load
        // reach a handler.
        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerID, AppnextAdCreativeType creativeType) {
                // The ad is stored before onLoaded, so the receiver of the callback can show it
                // from the adapter.
                adapter.setInterstitial(interstitial);
                callback.onLoaded(adapter);
            }
        });
        interstitial.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                // The open event lets the request manager mark the adapter as opened.
                callback.onOpened(adapter);
            }
        });
        interstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                callback.onClicked(adapter);
            }
        });
        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                callback.onClosed(adapter);
            }
        });

        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // Only a message string is available, so -1 stands as the code. The request
                // manager's handling of codes 1001, 1002 and 1203 does not apply.
                callback.onError(adapter, error,-1);
            }
        });
        // This is the last step, because it needs all five handlers in place first.
        interstitial.loadAd();
    }

    /**
     * Creates the adapter that the base loader holds and that the handlers above report against.
     */
    @Override
    protected AppnextInterstitialAdapter createEntry(AdItem item) {
        return new AppnextInterstitialAdapter(item);
    }


}
