/*
 * Shows a MoPub rewarded video by unit id. MoPub is asked whether a video is ready for the unit,
 * and the same id is handed back to MoPub to show it.
 */
package com.android.source.adapter;

import com.android.source.AdItem;
import com.android.source.core.AbstractInterstitialAdapter;
import com.mopub.mobileads.MoPubRewardedVideos;

/**
 * MoPub's rewarded video of one unit; the loaded ad is the unit id.
 */
public class RewardedVideoAdapter extends AbstractInterstitialAdapter<String> {
    public RewardedVideoAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    public boolean isAvailable() {
        return MoPubRewardedVideos.hasRewardedVideo(getAdItem().getUnitId()) && super.isAvailable();
    }

    @Override
    protected void showAd() {
        MoPubRewardedVideos.showRewardedVideo(getAdItem().getUnitId());
    }

    @Override
    protected void destroy() {
        // Only the unit id is held, so destroying just clears it.
        adObject = null;
    }
}
