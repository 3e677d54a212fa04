/*
 * Routes MoPub rewarded video events back to the adapter and callback that requested each unit.
 * MoPub takes one global listener, registered here once when the class loads, and its events carry
 * only a unit id. A static map from unit id to the latest request and callback links the two.
 * Loading records the pair before asking MoPub to load, so the listener can find it.
 */
package com.android.source.ads2;

import android.util.Pair;

import com.android.source.adapter.RewardedVideoAdapter;
import com.android.source.core.AdCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads MoPub rewarded videos; MoPub reports them by unit id, so each unit's events go to the
 * request and callback that loaded it.
 */
public class RewardedVideoManager {
    /**
     * One entry per unit id. A new load of the same unit replaces the earlier pair, and later
     * events for that unit go to the newest request.
     */
    private static final Map<String, Pair<RewardedVideoAdapter, AdCallback>> requests = new HashMap<>();

    static {
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                Pair<RewardedVideoAdapter, AdCallback> r = requests.get(adUnitId);
                // The unit id becomes the adapter's ad, which stamps its load time before the
                // callback sees it.
                r.first.setInterstitial(adUnitId);
                r.second.onLoaded(r.first);
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                Pair<RewardedVideoAdapter, AdCallback> r = requests.get(adUnitId);
                r.second.onError(r.first, errorCode.toString(), errorCode.getIntCode());
            }

            @Override
            public void onRewardedVideoStarted(String adUnitId) {
                Pair<RewardedVideoAdapter, AdCallback> r = requests.get(adUnitId);
                r.second.onOpened(r.first);
            }

            @Override
            public void onRewardedVideoClicked(String adUnitId) {
                Pair<RewardedVideoAdapter, AdCallback> r = requests.get(adUnitId);
                r.second.onClicked(r.first);
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                Pair<RewardedVideoAdapter, AdCallback> r = requests.get(adUnitId);
                r.second.onClosed(r.first);
            }
        });
    }

    public static void loadRewardedVideo(RewardedVideoAdapter request, AdCallback callback) {
        String unitId = request.getAdItem().getUnitId();
        // Stored before the load call, so a result reported right away still finds its entry.
        requests.put(unitId, new Pair<>(request, callback));
        MoPubRewardedVideos.loadRewardedVideo(unitId);
    }
}
