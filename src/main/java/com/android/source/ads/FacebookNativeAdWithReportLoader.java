package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.NativeAdWithReportHolder;
import com.android.source.loader.AdCallback;
import com.android.source.loader.AdLoader2;
import com.android.source.ads2.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import free.social.video.chat.ParamHelper;

public class FacebookNativeAdWithReportLoader extends AdLoader2<NativeAdWithReportHolder> {
    public FacebookNativeAdWithReportLoader(Context context, AdItem adItem) {
        super(context, adItem);
    }

    @Override
    public NativeAdWithReportHolder createEntity(AdItem adItem) {
        return new NativeAdWithReportHolder(adItem);
    }

    @Override
    public void loadAd(final AdCallback callback) {
        NativeAdBase nativeAd = new NativeAd(context, item.getUnitId());
        nativeAd.setAdListener(new NativeAdListener() {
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
                entity.setNativeAd((NativeAd) ad);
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
        nativeAd.loadAd();
        Logger.logInfo(ParamHelper.withParams(""));
    }

}
