// Stand-in for the maker's analytics service (support SDK): writes each event and screen to the log; nothing is sent anywhere.
package android.support.analytics;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {
            Log.i(TAG, "screen " + activity.getClass().getSimpleName());
        }
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        public void onActivityDestroyed(Activity activity) {}
    };

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        Log.i(TAG, "init " + app.getPackageName());
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return callbacks;
    }

    public void logEvent(String name, Map<String, String> params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public void initService(Service service, String name) {
        Log.i(TAG, "service " + name);
    }
}
