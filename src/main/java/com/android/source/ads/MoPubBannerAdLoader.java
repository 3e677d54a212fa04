package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.MoPubBannerHolder;
import com.android.source.loader.AdCallback;
import com.android.source.loader.AdLoader2;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerAdLoader extends AdLoader2<MoPubBannerHolder> {
    public MoPubBannerAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        MoPubView view = new MoPubView(context);
        view.setAutorefreshEnabled(false);
        view.setAdUnitId(item.getUnitId());
        view.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                entity.setBannerView(banner);
                callback.onLoaded(entity);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                callback.onError(entity, errorCode.toString(), errorCode.getIntCode());
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                callback.onClicked(entity);
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });
        view.loadAd();
    }

    @Override
    protected MoPubBannerHolder createEntity(AdItem item) {
        return new MoPubBannerHolder(item);
    }
}
