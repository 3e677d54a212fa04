// Stand-in for the Appnext SDK (an ad service, not rebuilt): a banner view; a load reports "loaded" on the main looper.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appnext.core.AppnextAdCreativeType;

public class BannerView extends FrameLayout {
    private String placementId;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize size) {}

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(placementId, AppnextAdCreativeType.STATIC));
    }

    public void destroy() {}
}
