// Replacement for the maker's support SDK: keeps the icons the notifications use.
package android.support.utils;

import android.content.Context;

public class NotificationUtils {
    static int launcherIcon;
    static int notificationIcon;

    public static void init(Context context, int launcher, int notification) {
        launcherIcon = launcher;
        notificationIcon = notification;
    }
}
