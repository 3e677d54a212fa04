/*
 * Starts the third-party ad SDKs and then the ad pipeline. init demands an Application context,
 * stores it, initializes Audience Network, Appnext, AppLovin, MoPub and Google Mobile Ads, and
 * only then calls AdManager.init and preloadAds. Rewarded video needs an Activity, so
 * initRewardedVideo sets it up separately, once per process, and then asks for a type 5 load. Both
 * paths share one SdkConfiguration, which is built by whichever runs first.
 */
package com.android.source;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.source.ads2.JsonUtils;
import com.android.source.ads2.Logger;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.base.Appnext;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubRewardedVideos;

import free.social.video.chat.ParamHelper;
import free.social.video.chat.R;

public class SdkInitializer {
    private static final String logTag = ParamHelper.withParams("");
    private final static SdkInitializer instance = new SdkInitializer();
    /**
     * Volatile so that isRewardedReady sees the flag set by initRewardedVideo from another thread.
     */
    private volatile boolean initialized = false;
    private Context context;
    private SdkConfiguration sdkConfiguration;

    /**
     * Synchronized so that concurrent calls cannot interleave SDK setup. A context that is not an
     * Application makes it throw before anything starts.
     */
    public static synchronized void init(AdPool adPool) {
        if (!(adPool.context instanceof Application)) {
            throw new RuntimeException(ParamHelper.withParams(""));
        }
        instance.setContext(adPool.context);
        instance.initNetworks(adPool.remoteDisabled);
        instance.startAds(adPool);
    }

    public static boolean isMainProcess(Context baseContext) {
        // Returns true only in the process whose name equals the package name, and logs the actual
        // process name otherwise.
        boolean result = TextUtils.equals(baseContext.getPackageName(), JsonUtils.getCurrentProcessName(baseContext));
        if (!result) {
            Logger.logInfoTagged(logTag, ParamHelper.withParams("") + JsonUtils.getCurrentProcessName(baseContext));
        }
        return result;
    }

    private void startAds(AdPool adPool) {
        // AdManager.init must come before preloadAds, which throws while AdManager has no context.
        Logger.enabled = adPool.remoteDisabled;
        AdManager.getInstance().init(adPool);
        AdManager.getInstance().preloadAds();
    }

    public static String getName() {
        return ParamHelper.withParams("");
    }

    /**
     * Receives adPool.remoteDisabled as isDebug, and that value chooses between MoPub's DEBUG and
     * NONE log levels.
     */
    private void initNetworks(boolean isDebug) {

        AudienceNetworkAds.initialize(context);
        Appnext.init(context);
        AppLovinSdk.initializeSdk(context);


        // Set global user location preferences
        MoPub.setLocationAwareness(MoPub.LocationAwareness.TRUNCATED);
        // Truncated location is kept to 4 digits after the decimal point.
        MoPub.setLocationPrecision(4);
        // If initRewardedVideo ran first, its configuration is reused, and that one was built
        // without a log level.
        if (sdkConfiguration == null) {
            sdkConfiguration = new SdkConfiguration.Builder(context.getString(R.string.mopub_app_id))
                    .withLogLevel(isDebug ? MoPubLog.LogLevel.DEBUG : MoPubLog.LogLevel.NONE)
                    .withLegitimateInterestAllowed(true)
                    .build();
        }

        // Both completion listeners only log and do not gate ad loading.
        MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Logger.logInfoTagged(ParamHelper.withParams(""), ParamHelper.withParams(""));

            }
        });

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Logger.logInfoTagged(ParamHelper.withParams(""), ParamHelper.withParams(""));
            }
        });
        Logger.logInfoTagged(logTag, ParamHelper.withParams(""));
    }


    public void setContext(Context context) {
        this.context = context;

    }

    public static void initRewardedVideo(Activity activity) {
        // After the first successful call, later calls return at once.
        if (instance.initialized) return;
        if (instance.sdkConfiguration == null) {
            instance.sdkConfiguration = new SdkConfiguration.Builder(activity.getString(R.string.mopub_app_id))
                    .withLegitimateInterestAllowed(true)
                    .build();

        }
        MoPubRewardedVideos.initializeRewardedVideo(activity, instance.sdkConfiguration);
        instance.initialized = true;
        // Assumes AdManager.init has already run, since its loader is dereferenced here.
        AdManager.getInstance().getAdLoader().loadFirst(5);
    }

    /**
     * Reports only that rewarded video was initialized, not that an ad is loaded.
     */
    public static boolean isRewardedReady() {
        return instance.initialized;
    }

}
