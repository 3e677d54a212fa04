/*
 * Hands the whole load to RewardedVideoManager.loadRewardedVideo along with the adapter and the
 * callback, so all event reporting happens there, because this loader registers no listener of its
 * own. createEntry builds a RewardedVideoAdapter for each item.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.RewardedVideoAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.android.source.ads2.RewardedVideoManager;

public class PassThroughAdLoader extends AbstractAdLoader<RewardedVideoAdapter> {
    public PassThroughAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(AdCallback callback) {
        RewardedVideoManager.loadRewardedVideo(adapter, callback);
    }

    @Override
    protected RewardedVideoAdapter createEntry(AdItem item) {
        return new RewardedVideoAdapter(item);
    }
}
