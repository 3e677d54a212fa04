package com.android.source.ads2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Impressions and clicks per unit, kept on the device in preferences ("imp_" / "clk_" + unit id).
 */
public class StatsDatabase {
    private static final String PREFS = "ad_stats";

    public static void recordImpression(Context context, String unit) {
        add(context, "imp_" + unit);
    }

    public static void recordClick(Context context, String unit) {
        add(context, "clk_" + unit);
    }

    /** Clicks per hundred impressions over all units, 0 when there are none. */
    public static int getClickRate(Context context) {
        int impressions = 0, clicks = 0;
        for (java.util.Map.Entry<String, ?> e : prefs(context).getAll().entrySet()) {
            if (e.getKey().startsWith("imp_")) impressions += (Integer) e.getValue();
            else if (e.getKey().startsWith("clk_")) clicks += (Integer) e.getValue();
        }
        return impressions == 0 ? 0 : clicks * 100 / impressions;
    }

    private static void add(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
