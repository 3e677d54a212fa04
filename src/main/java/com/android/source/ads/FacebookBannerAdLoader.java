package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.FacebookBannerHolder;
import com.android.source.loader.AdCallback;
import com.android.source.loader.AdLoader2;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;

import free.social.video.chat.ParamHelper;

public class FacebookBannerAdLoader extends AdLoader2<FacebookBannerHolder> {
    public FacebookBannerAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        final AdView adView = new AdView(context, item.getUnitId(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onError(entity, adError.getErrorMessage(), adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad == null) {
                    callback.onError(entity, ParamHelper.withParams(""), 0);
                    return;
                }
                entity.setAdView((AdView) ad);
                callback.onLoaded(entity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onClicked(entity);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                callback.onImpression(entity);
            }
        });
        adView.loadAd();
    }

    @Override
    protected FacebookBannerHolder createEntity(AdItem item) {
        return new FacebookBannerHolder(item);
    }

}
