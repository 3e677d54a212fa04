/*
 * Builds the view for an Appnext native ad by hand from appnext_native_ad_layout. It fills in the
 * icon, title, media, rating and description, then registers the clickable views and the ad view
 * with the SDK. The ad is available only while the SDK reports it loaded, and destroy empties the
 * container and releases the ad.
 */
package com.android.source.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.source.AdItem;
import free.social.video.chat.R;
import com.android.source.core.AbstractAdAdapter;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;

public class AppnextNativeAdapter extends AbstractAdAdapter<NativeAd> {

    public AppnextNativeAdapter(AdItem adItem) {
        super(adItem);
    }

    @Override
    protected View createView(NativeAd ad) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.appnext_native_ad_layout, null);

        // Each id must exist in the layout, because the views found here are used without null
        // checks.
        NativeAdView naView = view.findViewById(R.id.na_view);
        ImageView na_icon = view.findViewById(R.id.na_icon);
        TextView na_title = view.findViewById(R.id.na_title);
        MediaView na_media = view.findViewById(R.id.na_media);
        Button install = view.findViewById(R.id.install);
        TextView rating = view.findViewById(R.id.rating);
        TextView description = view.findViewById(R.id.description);
        // Only the install button and the media view trigger clicks. The title, icon and
        // description do not.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(install);
        clickableViews.add(na_media);

        // The SDK downloads the icon and sets it on the ImageView itself.
        ad.downloadAndDisplayImage(na_icon, ad.getIconURL());
        na_title.setText(ad.getAdTitle());
        ad.setMediaView(na_media);

        rating.setText(ad.getStoreRating());
        description.setText(ad.getAdDescription());

        ad.registerClickableViews(clickableViews);

        // The ad view is handed to the SDK last, after the media and clickable views have been
        // registered.
        ad.setNativeAdView(naView);
        return view;
    }

    @Override
    public boolean isAvailable() {
        // The null check comes first, so isLoaded is never called on a missing object.
        return adObject != null && adObject.isLoaded() && super.isAvailable();
    }

    @Override
    protected void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }

}
