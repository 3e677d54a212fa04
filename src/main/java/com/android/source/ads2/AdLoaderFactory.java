/*
 * Picks the loader class for a configured ad unit by combining its network and type codes into one
 * number: network times ten plus type. Each supported pair gets its own loader class. Every other
 * pair, including unknown networks or types, gets an empty provider, so the result is never null.
 */
package com.android.source.ads2;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.ads.AdMobBannerProvider;
import com.android.source.ads.AdMobInterstitialProvider;
import com.android.source.ads.AdMobNativeBannerProvider;
import com.android.source.ads.AdMobNativeProvider;
import com.android.source.ads.AdMobPublisherBannerProvider;
import com.android.source.ads.AdMobPublisherInterstitialProvider;
import com.android.source.ads.AdxNativeBannerProvider;
import com.android.source.ads.AdxNativeProvider;
import com.android.source.ads.AppnextBannerProvider;
import com.android.source.ads.AppnextInterstitialProvider;
import com.android.source.ads.AppnextNativeProvider;
import com.android.source.ads.EmptyAdProvider;
import com.android.source.ads.FacebookBannerAdLoader;
import com.android.source.ads.FacebookInterstitialAdLoader;
import com.android.source.ads.FacebookNativeAdLoader;
import com.android.source.ads.FacebookNativeAdWithReportLoader;
import com.android.source.ads.FacebookNativeBannerAdLoader;
import com.android.source.ads.MoPubBannerAdLoader;
import com.android.source.ads.MoPubBannerWithReportAdLoader;
import com.android.source.ads.MoPubInterstitialAdLoader;
import com.android.source.ads.PassThroughAdLoader;
import com.android.source.core.AbstractAdLoader;

/**
 * The loader for an item's network and type. Networks: 1 Facebook, 2 AdMob, 3 Ad Manager, 4 Adx, 5 MoPub,
 * 6 Appnext, 7 Facebook with report. Types: 1 banner, 2 native, 3 native banner, 4 interstitial,
 * 5 rewarded video, 6 banner with report.
 */
public class AdLoaderFactory {

    public static AbstractAdLoader createLoader(Context context, AdItem item) {
        // Network 2 (AdMob) with type 4 (interstitial) gives 2*10+4 = 24. The key is one number
        // per pair only while the type stays between 0 and 9.
        switch (item.getNetwork() * 10 + item.getType()) {
            case 11: return new FacebookBannerAdLoader(context, item);
            case 12: return new FacebookNativeAdLoader(context, item);
            case 13: return new FacebookNativeBannerAdLoader(context, item);
            case 14: return new FacebookInterstitialAdLoader(context, item);
            // Network 7 is served only as a native ad (7*10+2); its other types fall to the
            // default.
            case 72: return new FacebookNativeAdWithReportLoader(context, item);
            case 21: return new AdMobBannerProvider(context, item);
            case 22: return new AdMobNativeProvider(context, item);
            case 23: return new AdMobNativeBannerProvider(context, item);
            case 24: return new AdMobInterstitialProvider(context, item);
            // Ad Manager (network 3) has only banner (31) and interstitial (34) here.
            case 31: return new AdMobPublisherBannerProvider(context, item);
            case 34: return new AdMobPublisherInterstitialProvider(context, item);
            case 42: return new AdxNativeProvider(context, item);
            case 43: return new AdxNativeBannerProvider(context, item);
            case 51: return new MoPubBannerAdLoader(context, item);
            case 54: return new MoPubInterstitialAdLoader(context, item);
            // The MoPub rewarded video pair (5, 5) gets a pass-through loader.
            case 55: return new PassThroughAdLoader(context, item);
            // Type 6, banner with report, exists only for MoPub; 16 or 26 fall to the default.
            case 56: return new MoPubBannerWithReportAdLoader(context, item);
            case 61: return new AppnextBannerProvider(context, item);
            case 62: return new AppnextNativeProvider(context, item);
            case 64: return new AppnextInterstitialProvider(context, item);
            // Pairs with no loader fall through to here, such as Facebook rewarded video (15) or
            // an Adx banner (41).
            default: return new EmptyAdProvider(context, item);
        }
    }
}
