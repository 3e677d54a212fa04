// Stand-in for the MoPub SDK (an ad service, not rebuilt): initialisation finishes at once and reports it on the main looper.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static boolean initialized;

    public enum LocationAwareness {
        TRUNCATED
    }

    public static void setLocationAwareness(LocationAwareness awareness) {}

    public static void setLocationPrecision(int precision) {}

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationFinished());
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
