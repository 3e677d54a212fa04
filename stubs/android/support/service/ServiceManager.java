// Stand-in for the maker's remote-config service, which can't be had: keeps the config and calls
// the callback's reloadConfig() when the stored remote config (preferences "adconfig", key "keyname") changes.
package android.support.service;

import android.content.Context;
import android.content.SharedPreferences;

public class ServiceManager {
    private static ServiceConfig config;
    // SharedPreferences holds its listeners weakly, so this keeps it alive.
    private static SharedPreferences.OnSharedPreferenceChangeListener listener;

    public static void init(ServiceConfig serviceConfig) {
        config = serviceConfig;
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if ("keyname".equals(key)) {
                    config.callback.reloadConfig();
                }
            }
        };
        config.context.getSharedPreferences("adconfig", Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(listener);
    }
}
