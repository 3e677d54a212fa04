/*
 * Adapts an Appnext banner view to AbstractAdAdapter, and availability is left to the base class.
 */
package com.android.source.adapter;

import android.view.View;

import com.android.source.AdItem;
import com.android.source.core.AbstractAdAdapter;
import com.appnext.banners.BannerView;

public class AppnextBannerAdapter extends AbstractAdAdapter<BannerView> {

    public AppnextBannerAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected View createView(BannerView ad) {
        // Returns the stored adObject and ignores the parameter passed in.
        return adObject;
    }


    @Override
    protected void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        // The banner is destroyed whenever it exists, loaded or not.
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }

}
