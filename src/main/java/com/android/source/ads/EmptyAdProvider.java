/*
 * Loader that never requests anything. loadAd is empty, so no callback ever fires, and createEntry
 * returns an EmptyInterstitialAdapter for the item.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.EmptyInterstitialAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;

public class EmptyAdProvider extends AbstractAdLoader<EmptyInterstitialAdapter> {

    public EmptyAdProvider(Context context, AdItem item) {
        super(context, item);
    }

    /**
     * This does nothing, so a caller waiting on this loader receives no onLoaded, onError or other
     * event.
     */
    @Override
    protected void loadAd(AdCallback callback) {

    }

    @Override
    protected EmptyInterstitialAdapter createEntry(AdItem item) {
        return new EmptyInterstitialAdapter(item);
    }



}
