/*
 * Loads a MoPub interstitial for the item's unit id and maps each of its five listener events
 * one-to-one onto the AdCallback. Loaded stores the interstitial on the adapter and then calls
 * onLoaded, failed calls onError with the error code's text and integer, shown calls onOpened,
 * clicked calls onClicked and dismissed calls onClosed. Unlike the Facebook interstitial loader,
 * this one writes no statistics or database records.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.MoPubInterstitialHolder;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialAdLoader extends AbstractAdLoader<MoPubInterstitialHolder> {
    public MoPubInterstitialAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        MoPubInterstitial interstitial = new MoPubInterstitial(context, item.getUnitId());
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The listener parameter shadows the outer local, so the adapter stores the
                // instance that the SDK reports as loaded.
                adapter.setInterstitial(interstitial);
                callback.onLoaded(adapter);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                callback.onError(adapter, errorCode.toString(), errorCode.getIntCode());
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                // Opened is tied to the interstitial being shown, not to an impression event.
                callback.onOpened(adapter);

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                callback.onClicked(adapter);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // Dismissal only reports closing to the callback, with no further bookkeeping.
                callback.onClosed(adapter);

            }
        });
        // load() only starts the request, and its results arrive through the listener set above.
        interstitial.load();
    }

    @Override
    protected MoPubInterstitialHolder createEntry(AdItem item) {
        return new MoPubInterstitialHolder(item);
    }
}
