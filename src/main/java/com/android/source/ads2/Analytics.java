/*
 * Builds named events with string parameters and passes them to the app's analytics tracker
 * singleton. The per-ad events share one map of network, type and unit, and errors add their code
 * and message to it. A request event carries only the type, and a load start is also written to
 * the library log.
 */
package com.android.source.ads2;

import android.support.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the ad library's events to the app's analytics tracker.
 */
public class Analytics {

    public static void sendEvent(String name, Map<String, String> params) {
        AnalyticsTracker.getInstance().logEvent(name, params);
    }

    /** A failed load. */
    public static void trackError(String network, String type, String unit, String code, String error) {
        Map<String, String> params = params(network, type, unit);
        params.put("code", code);
        params.put("error", error);
        sendEvent("ad_error", params);
    }

    /** A loaded ad. */
    public static void trackLoaded(String network, String type, String unit) {
        sendEvent("ad_loaded", params(network, type, unit));
    }

    /** A clicked ad. */
    public static void trackClicked(String network, String type, String unit) {
        sendEvent("ad_click", params(network, type, unit));
    }

    /** An ad of the type asked for. */
    public static void trackRequest(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        sendEvent("ad_request", params);
    }

    /** A load started, also logged. */
    public static void trackLoad(String network, String type, String unit) {
        sendEvent("ad_load", params(network, type, unit));
        // The log line goes through Logger, so it appears only while logging is enabled; the event
        // above is sent regardless.
        Logger.logInfo("load " + network + " " + type + " " + unit);
    }

    /**
     * A new map per call, so callers can add keys without touching any other event.
     */
    private static Map<String, String> params(String network, String type, String unit) {
        Map<String, String> params = new HashMap<>();
        params.put("network", network);
        params.put("type", type);
        params.put("unit", unit);
        return params;
    }
}
