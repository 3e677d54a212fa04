/*
 * Turns config JSON into ad items and settings. It also answers two device questions: the current
 * process name and whether a network is connected. The strict item parser throws on bad input,
 * while the remote-config wrappers catch the exception and return null instead.
 */
package com.android.source.ads2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import com.android.source.AdItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ad config: {"items":[{"network":1,"type":4,"unit":"...","weight":50}, ...]}, the remote one
 * with "settings":{...} (the fields of {@link AdConfig.Settings}) too.
 */
public class JsonUtils {

    /** The bundled config's items; throws on malformed JSON. */
    public static List<AdItem> parseItemList(String json) throws JSONException {
        // A missing "items" array or a non-object entry throws. Network and type are required
        // integers, while a missing unit becomes an empty string and a missing weight becomes 0.
        JSONArray array = new JSONObject(json).getJSONArray("items");
        List<AdItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            AdItem item = new AdItem();
            item.setNetwork(o.getInt("network"));
            item.setType(o.getInt("type"));
            item.setUnitId(o.optString("unit"));
            item.setWeight(o.optInt("weight"));
            items.add(item);
        }
        return items;
    }

    /** The remote config's items, or null when it is malformed or has none. */
    public static List<AdItem> parseNestedItemList(String json) {
        try {
            // Any JSONException from the strict parser, including a missing items array, becomes
            // null here.
            return parseItemList(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The remote config's settings (defaults for fields it lacks), or null when it is malformed or has none. */
    public static AdConfig.Settings parseConfig(String json) {
        try {
            // A missing "settings" object throws and yields null. Otherwise each field starts from
            // its Settings default, so {"concurrency":3} changes concurrency and keeps every other
            // default.
            JSONObject o = new JSONObject(json).getJSONObject("settings");
            AdConfig.Settings s = new AdConfig.Settings();
            s.concurrency = o.optInt("concurrency", s.concurrency);
            s.batchSize = o.optInt("batchSize", s.batchSize);
            s.requestTimeout = o.optLong("requestTimeout", s.requestTimeout);
            s.responseTimeout = o.optLong("responseTimeout", s.responseTimeout);
            s.queueLimit = o.optInt("queueLimit", s.queueLimit);
            s.pollInterval = o.optInt("pollInterval", s.pollInterval);
            return s;
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getCurrentProcessName(Context context) {
        // From Android P the process name is read directly. Earlier versions scan the running
        // processes for this process id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        // Reached when no running-process entry has this process id.
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when there is an active network and it reports itself connected; no active
        // network gives false.
        return info != null && info.isConnected();
    }
}
