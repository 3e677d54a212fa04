package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AdRequest2;
import com.android.source.core.AdCallback;
import com.android.source.core.AdLoader2;
import com.android.source.ads2.RewardedVideoManager;

public class PassThroughAdLoader extends AdLoader2<AdRequest2> {
    public PassThroughAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(AdCallback callback) {
        RewardedVideoManager.loadRewardedVideo(adapter, callback);
    }

    @Override
    protected AdRequest2 createEntry(AdItem item) {
        return new AdRequest2(item);
    }
}
