// Stand-in for the MoPub SDK (an ad service, not rebuilt): keeps no activity.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubRewardedVideoManager {
    public static void updateActivity(Activity activity) {}
}
