package com.android.source.core;

import com.android.source.AdItem;

/**
 * A loaded ad of one unit, shown at most once. Subclasses show and destroy their network's ad.
 */
public abstract class AbstractInterstitialAdapter<T> {
    private static final long LIFETIME = 60 * 60 * 1000L;
    protected T adObject;
    public boolean clicked;
    protected boolean opened;
    private final AdItem adItem;
    private AdCallback callback;
    private boolean used;
    protected long loadedAt;

    public AbstractInterstitialAdapter(AdItem adItem) {
        this.adItem = adItem;
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public void attachCallback(AdCallback callback) {
        this.callback = callback;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public void setInterstitial(T ad) {
        adObject = ad;
        loadedAt = System.currentTimeMillis();
    }

    /**
     * Shows the ad once; an ad that can't be shown is reported closed, so no caller waits for it.
     */
    public void markUsed() {
        if (isAvailable()) {
            used = true;
            showAd();
        } else if (callback != null) {
            callback.onClosed(this);
        }
    }

    public boolean isAvailable() {
        return !used && !isExpired();
    }

    public boolean isExpired() {
        return loadedAt > 0 && System.currentTimeMillis() - loadedAt > LIFETIME;
    }

    public void close() {
        destroy();
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    protected abstract void showAd();

    protected abstract void destroy();
}
