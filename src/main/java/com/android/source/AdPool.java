/*
 * Stores the configured AdItems grouped by ad type in an ArrayMap keyed by type. addAd appends to
 * the type's list and trims it through AdListUtils, and replaceAll swaps in a whole new
 * configuration through addAd. allAds flattens every group into a new list for AdManager's
 * preload. The context and remoteDisabled fields are read by AdManager and SdkInitializer during
 * startup.
 */
package com.android.source;

import android.content.Context;
import android.util.ArrayMap;

import com.android.source.ads2.AdConfig;
import com.android.source.pool.AdListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdPool {
    private final Map<Integer, List<AdItem>> adsByType = new ArrayMap<>();

    /**
     * The default of 4 is replaced in the constructor by AdConfig's concurrency value.
     */
    public int maxPerType = 4;
    public Context context;

    public boolean remoteDisabled = false;

    public AdPool() {
        maxPerType = AdConfig.getInstance().getConcurrency();
    }

    /**
     * For a type not yet seen, an empty list is created and stored. The returned list is the
     * pool's own, so adding to it bypasses trimming.
     */
    public List<AdItem> adsOfType(int type) {
        List<AdItem> data = adsByType.get(type);
        if (data == null) {
            data = new ArrayList<>();
            adsByType.put(type, data);
        }
        return data;
    }

    public List<AdItem> allAds() {
        List<AdItem> ads = new ArrayList<>();
        for (List<AdItem> value : adsByType.values()) {
            ads.addAll(value);
        }
        return ads;
    }

    public void replaceAll(List<AdItem> items) {
        // A null or empty list leaves the current pool untouched, so a failed parse cannot wipe
        // the pool.
        if (items == null || items.isEmpty()) {
            return;
        }
        adsByType.clear();
        for (AdItem item : items) {
            addAd(item);
        }
    }

    public void addAd(AdItem item) {
        // Null items are ignored. Each add is followed by AdListUtils.trimList on that type's
        // list.
        if (item == null) {
            return;
        }
        int type = item.getType();
        List<AdItem> list = adsByType.get(type);
        if (list == null) {
            list = new ArrayList<>();
            adsByType.put(type, list);
        }
        list.add(item);
        AdListUtils.trimList(list);
    }
}
