/*
 * Loads one MoPub banner for the item's unit id and reports it to the AdCallback through a
 * MoPubBannerWithReportHolder. The flow is the same as MoPubBannerAdLoader. Autorefresh is
 * disabled, a loaded banner is stored on the adapter and then onLoaded is called, a failure sends
 * the error code's text and integer to onError, and a click calls onClicked. Expand and collapse
 * events do nothing.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.MoPubBannerWithReportHolder;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerWithReportAdLoader extends AbstractAdLoader<MoPubBannerWithReportHolder> {
    public MoPubBannerWithReportAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        MoPubView view = new MoPubView(context);
        // With autorefresh disabled, the banner loaded here stays in place until another loadAd
        // call.
        view.setAutorefreshEnabled(false);
        view.setAdUnitId(item.getUnitId());
        view.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // The adapter keeps the MoPubView the SDK reports, then onLoaded announces it.
                adapter.setBannerView(banner);
                callback.onLoaded(adapter);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                // Both the error text and the error number come from the same MoPubErrorCode
                // value.
                callback.onError(adapter, errorCode.toString(), errorCode.getIntCode());
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                callback.onClicked(adapter);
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
    protected MoPubBannerWithReportHolder createEntry(AdItem item) {
        return new MoPubBannerWithReportHolder(item);
    }
}
