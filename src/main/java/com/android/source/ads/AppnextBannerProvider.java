/*
 * Loads one Appnext banner for the item's placement id and reports its events to the loader
 * callback. The base loader supplies context, item and the adapter from createEntry. loadAd
 * creates a BannerView, sets its size and listener, and then requests an ad. The view reaches the
 * adapter only in onAdLoaded, right before onLoaded is reported.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.adapter.AppnextBannerAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class AppnextBannerProvider  extends AbstractAdLoader<AppnextBannerAdapter> {

    public AppnextBannerProvider(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        // A new view is made on each call, and it is captured so the loaded banner can be handed
        // to the adapter.
        final BannerView bannerView  = new BannerView(context);
        bannerView.setPlacementId(item.getUnitId());
        // The fixed standard banner size is used, unlike the smart size in the Google providers.
        bannerView.setBannerSize(BannerSize.BANNER);
        bannerView.setBannerListener(new BannerListener(){
            @Override
            public void adImpression() {
                // The impression is reported as onOpened for this banner.
                callback.onOpened(adapter);
            }

            @Override
            public void onAdClicked() {
                callback.onClicked(adapter);
            }

            @Override
            public void onAdLoaded(String bannerID, AppnextAdCreativeType creativeType) {
                // The listener's inherited handling runs first, and then the view is stored and
                // onLoaded is reported.
                super.onAdLoaded(bannerID, creativeType);
                adapter.setInterstitial(bannerView);
                callback.onLoaded(adapter);
            }

            @Override
            public void onError(AppnextError error) {
                // Appnext errors carry only a message, so -1 is passed as the code. The value -1
                // matches none of 1001, 1002 or 1203, the codes the request manager acts on.
                callback.onError(adapter,error.getErrorMessage(),-1);
            }
        });
        bannerView.loadAd(new BannerAdRequest());
    }

    /**
     * Builds the adapter instance that every event above is reported against.
     */
    @Override
    protected AppnextBannerAdapter createEntry(AdItem item) {
        return new AppnextBannerAdapter(item);
    }
}
