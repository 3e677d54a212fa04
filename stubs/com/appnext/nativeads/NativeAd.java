// Stand-in for the Appnext SDK (an ad service, not rebuilt): a native ad whose title is the placement id it was loaded for, with no other content;
// a load reports "loaded" on the main looper.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;

import java.util.ArrayList;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {}

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getAdTitle() {
        return placementId;
    }

    public String getAdDescription() {
        return "";
    }

    public String getStoreRating() {
        return "";
    }

    public String getIconURL() {
        return "";
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {}

    public void setMediaView(MediaView mediaView) {}

    public void registerClickableViews(ArrayList<View> views) {}

    public void setNativeAdView(NativeAdView view) {}

    public void destroy() {
        loaded = false;
    }
}
