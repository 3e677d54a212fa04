// Stand-in for a device/launcher feature (the launcher badge) from the maker's support SDK: counts
// each badge shown in preferences "badge", key "count".
package android.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BadgeHelper {
    private final SharedPreferences prefs;

    public BadgeHelper(Context context) {
        prefs = context.getSharedPreferences("badge", Context.MODE_PRIVATE);
    }

    public void show() {
        prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).apply();
    }
}
