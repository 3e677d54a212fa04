/*
 * Base for a loader bound to one context and one ad unit. Its constructor asks the subclass for
 * the adapter and hands view adapters the context. Start then passes the callback on to the
 * subclass's load.
 */
package com.android.source.core;

import android.content.Context;

import com.android.source.AdItem;

/**
 * Loads one unit of one network into the adapter it creates for that unit.
 */
public abstract class AbstractAdLoader<T extends AbstractInterstitialAdapter> {
    protected final Context context;
    protected final AdItem item;
    protected final T adapter;

    public AbstractAdLoader(Context context, AdItem item) {
        this.context = context;
        this.item = item;
        // createEntry runs inside the base constructor, before subclass fields are initialised, so
        // it can rely only on its argument.
        this.adapter = createEntry(item);
        if (adapter instanceof AbstractAdAdapter) {
            ((AbstractAdAdapter) adapter).context = context;
        }
    }

    public AdItem getAdItem() {
        return item;
    }

    public void start(AdCallback callback) {
        loadAd(callback);
    }

    protected abstract void loadAd(AdCallback callback);

    protected abstract T createEntry(AdItem item);
}
