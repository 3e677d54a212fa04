/*
 * Frame that a native ad fills: setStyles colours its background from the style's colour resource
 * id, and setNativeAd copies the ad's headline into the child with id headline, so the layout
 * inside it must contain that TextView.
 */
package com.android.source.view.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import free.social.video.chat.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Root of the Adx/AdMob native ad layouts.
 */
public class AdxNativeView extends FrameLayout {

    public AdxNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeStyle style) {
        setBackgroundColor(ContextCompat.getColor(getContext(), style.getBackgroundColor()));
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        ((TextView) findViewById(R.id.headline)).setText(ad.getHeadline());
    }
}
