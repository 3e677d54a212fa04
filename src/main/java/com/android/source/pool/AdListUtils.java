package com.android.source.pool;

import com.android.source.AdItem;
import com.android.source.core.AbstractInterstitialAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AdListUtils {

    /**
     * Puts a type's units in waterfall order, heaviest weight first (equal weights keep their order), and
     * drops every later duplicate of the same unit (same network and unit id), so the heaviest copy stays.
     */
    public static void trimList(List<AdItem> items) {
        Collections.sort(items, new Comparator<AdItem>() {
            @Override
            public int compare(AdItem a, AdItem b) {
                return Integer.compare(b.getWeight(), a.getWeight());
            }
        });
        Set<String> seen = new HashSet<>();
        for (Iterator<AdItem> it = items.iterator(); it.hasNext(); ) {
            AdItem item = it.next();
            if (!seen.add(item.getNetwork() + "/" + item.getUnitId())) {
                it.remove();
            }
        }
    }

    /** Orders loaded ads by their unit's weight, heaviest first. */
    public static void reorder(List<AbstractInterstitialAdapter> adapters) {
        Collections.sort(adapters, new Comparator<AbstractInterstitialAdapter>() {
            @Override
            public int compare(AbstractInterstitialAdapter a, AbstractInterstitialAdapter b) {
                return Integer.compare(b.getAdItem().getWeight(), a.getAdItem().getWeight());
            }
        });
    }
}
