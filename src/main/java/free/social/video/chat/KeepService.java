/*
 * Does the periodic work for the daemon that ChatApplication starts. Each onWork posts a
 * notification through NotificationHelper and logs a "notification_show" analytics event with the
 * current count. Every ninth call also shows a launcher badge. The short interval is two minutes
 * and the long one thirty minutes.
 */
package free.social.video.chat;

import android.support.analytics.AnalyticsTracker;
import android.support.daemon.DaemonService;
import android.support.utils.BadgeHelper;

import java.util.HashMap;
import java.util.Map;

public class KeepService extends DaemonService {

    private int notifyCount;

    @Override
    public void onWork() {
        // Any exception is caught and printed, so a failure does not pass back to the daemon
        // caller.
        try {
            BadgeHelper launcherBadge = new BadgeHelper(this);
            // The count runs from 1 to 9. On the ninth call (9 > 8) the badge is shown and the
            // count resets to 0, so that call's event logs "0".
            notifyCount++;
            if (notifyCount > 8) {
                launcherBadge.show();
                notifyCount = 0;
            }
            NotificationHelper.showNotification(this);
            Map<String, String> map = new HashMap<>();
            map.put("count", "" + notifyCount);
            AnalyticsTracker.getInstance().logEvent("notification_show", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceStart() {
        AnalyticsTracker.getInstance().initService(this, KeepService.class.getSimpleName());
        // Each service start resets the count, so the badge cycle starts over.
        notifyCount = 0;
    }

    @Override
    public long getShortInterval() {
        return 120*1000;
    }

    @Override
    public long getLongInterval() {
        return 30*60*1000;
    }

    @Override
    public void onServiceStop() {

    }
}
