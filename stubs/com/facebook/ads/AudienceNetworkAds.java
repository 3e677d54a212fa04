// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {}
}
