// Stand-in for the MoPub SDK (an ad service, not rebuilt): rewarded videos by unit id; a load reports "loaded", a show reports started then closed,
// each on the main looper; a unit has a video between its load and its show.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.SdkConfiguration;

import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void initializeRewardedVideo(Activity activity, SdkConfiguration configuration) {}

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(adUnitId);
            listener.onRewardedVideoLoadSuccess(adUnitId);
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        loaded.remove(adUnitId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onRewardedVideoStarted(adUnitId));
        handler.post(() -> listener.onRewardedVideoClosed(adUnitId));
    }
}
