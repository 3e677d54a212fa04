/*
 * Writes to the Android log only while the enabled flag is true, under a fixed tag unless a caller
 * passes its own. It also maps network and type codes to names for messages.
 */
package com.android.source.ads2;

import android.util.Log;

/**
 * The ad library's log, written only while {@link #enabled}; names networks and ad types.
 */
public class Logger {
    private static final String TAG = "AdLibrary";
    private static final String[] NETWORKS = {"unknown", "facebook", "admob", "admanager", "adx", "mopub", "appnext", "facebook_report"};
    private static final String[] TYPES = {"unknown", "banner", "native", "native_banner", "interstitial", "rewarded_video", "banner_report"};
    /**
     * Public and static, so any caller switches logging for the whole process; it starts off.
     */
    public static boolean enabled = false;

    public static String networkName(int network) {
        // Index 0 is the fallback: code 0, a negative code or one past the table, such as network
        // 8, all give "unknown".
        return network > 0 && network < NETWORKS.length ? NETWORKS[network] : NETWORKS[0];
    }

    public static String typeName(int type) {
        // Type 5 gives "rewarded_video"; type 7 or higher gives "unknown".
        return type > 0 && type < TYPES.length ? TYPES[type] : TYPES[0];
    }

    public static void logInfo(String msg) {
        logInfoTagged(TAG, msg);
    }

    public static void logWarn(String msg) {
        logWarnTagged(TAG, msg);
    }

    public static void logError(String msg) {
        if (enabled) Log.e(TAG, msg);
    }

    public static void logInfoTagged(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void logWarnTagged(String tag, String msg) {
        if (enabled) Log.w(tag, msg);
    }

    public static void logDebugTagged(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }
}
