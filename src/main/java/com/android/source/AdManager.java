/*
 * Singleton that drives ad loading and serving through one Handler. init must run first with an
 * AdPool: it copies the pool's context and creates the AdLoadManager that every other method
 * dereferences. loadConfig chooses the AdItem list from remote or bundled JSON, refills the pool
 * and calls preloadAds, which turns each item into a loader through AdLoaderFactory. The request
 * methods run their work on the handler. Each takes a ready interstitial adapter from
 * AdLoadManager, gives it or null to the caller's callback, marks it used, and then asks the
 * loader to refill that type.
 */
package com.android.source;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.source.ads2.ActivityWatcher;
import com.android.source.ads2.AdConfig;
import com.android.source.ads2.AdLoaderFactory;
import com.android.source.ads2.Analytics;
import com.android.source.ads2.JsonUtils;
import com.android.source.ads2.StatsDatabase;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.android.source.pool.AdLoadManager;
import com.mopub.mobileads.MoPubRewardedVideoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import free.social.video.chat.ParamHelper;

public class AdManager {

    private final static AdManager instance = new AdManager();
    public AdLoadManager adLoader;
    public Context context;
    /**
     * Set when the class is initialized, since the singleton is created eagerly.
     */
    public long createdAt = System.currentTimeMillis();
    private AdPool adPool;
    private ActivityWatcher eventTracker = new ActivityWatcher();
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that initializes this
     * class. Every posted runnable runs there, which means that thread must have a Looper.
     */
    private final Handler handler = new Handler();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public AdLoadManager getAdLoader() {
        return adLoader;
    }

    /**
     * The null context signals that init has not run; init sets both context and adPool. allAds
     * returns a fresh list, so pool changes made while loading do not disturb the loop.
     */
    public void preloadAds() {
        if (context == null) {
            throw new RuntimeException(ParamHelper.withParams(""));
        }
        handler.post(new Runnable() {
            public void run() {
                for (AdItem item : adPool.allAds()) {
                    loadItem(item);
                }
            }
        });
    }


    public void requestAd() {
        requestAdWithCallback(null);
    }

    public ActivityWatcher getEventTracker() {
        return eventTracker;
    }

    public void init(AdPool adPool) {
        this.context = adPool.context;
        this.adPool = adPool;
        this.adLoader = new AdLoadManager();
        adLoader.setConfig(adPool);
    }


    /**
     * The first check runs 3000 ms after the call, then every 500 ms while nothing of type 4 is
     * ready, and each retry asks for a new load. Once more than 5000 ms have passed with no
     * adapter, the callback gets null. For example, with nothing loading, checks run at about
     * 3000, 3500 and so on up to 5000 ms elapsed, and the null result comes at about 5500 ms.
     */
    public void pollAd(AdCallback callback) {
        final long startTime = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            // Kept on the runnable itself, because the same instance is reposted on every retry.
            AbstractInterstitialAdapter adapter = null;

            @Override
            public void run() {

                adapter = adLoader.obtain(4);
                if (adapter == null && System.currentTimeMillis() - startTime > 5000) {
                    if (callback != null) {
                        callback.onAdResult(null);
                    }
                } else if (adapter == null) {
                    adLoader.loadFirst(4);
                    handler.postDelayed(this, 500);
                } else {
                    if (callback != null) {
                        callback.onAdResult(adapter);
                    }
                    // The adapter is marked used only after the callback has received it.
                    adapter.markUsed();
                }
            }
        }, 3000);
    }

    /**
     * Builds a network-specific loader for the item and passes it to AdLoadManager, which decides
     * whether to load it.
     */
    private void loadItem(AdItem item) {
        AbstractAdLoader loader = AdLoaderFactory.createLoader(context, item);
        adLoader.tryLoad(loader);
    }


    /**
     * Does nothing until init has created the loader.
     */
    public void prefetch(int type) {
        if (adLoader != null) {
            adLoader.loadFirst(type);
        }
    }

    public void attachActivity(Activity activity) {
        attachActivityWithListener(activity, null);
    }

    public void attachActivityWithListener(Activity activity, AdCallback callback) {
        // Rewarded-video setup runs synchronously with the activity before anything is posted. It
        // only takes effect the first time.
        SdkInitializer.initRewardedVideo(activity);
        // updates activity in the video manager
        MoPubRewardedVideoManager.updateActivity(activity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AbstractInterstitialAdapter adapter = adLoader.pollAny();
                if (adapter != null) {
                    if (callback != null) {
                        // The callback is attached to the adapter before markUsed, so the adapter
                        // already holds it when it is marked used. When no adapter is found, the
                        // callback gets null directly instead.
                        adapter.attachCallback(callback);
                    }
                    adapter.markUsed();
                } else {
                    if (callback != null) {
                        callback.onAdResult(null);
                    }
                }

                // Refills both types (5, then 4) whether or not an adapter was found.
                adLoader.loadFirst(5);
                adLoader.loadFirst(4);
            }
        });
    }

    /**
     * Same flow as attachActivityWithListener but limited to type 4 with no activity setup. A null
     * callback is allowed, and the ad is still marked used.
     */
    public void requestAdWithCallback(AdCallback callback) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                AbstractInterstitialAdapter adapter = adLoader.obtain(4);
                if (adapter != null) {
                    if (callback != null) {
                        adapter.attachCallback(callback);
                    }
                    adapter.markUsed();
                } else {
                    if (callback != null) {
                        callback.onAdResult(null);
                    }
                }
                adLoader.loadFirst(4);
            }
        });
    }


    /**
     * Requires init first, because adPool is read. Remote items are used only when remoteDisabled
     * is false, but settings are always taken from nonempty remote JSON. When the remote list is
     * missing or empty, the bundled list is parsed, and its exceptions are printed and swallowed.
     * For example, nonempty remote JSON with remoteDisabled true gives bundled items plus remote
     * settings. With no items at all, the pool and loads are left untouched, yet default settings
     * are still installed.
     */
    public void loadConfig(String remoteJson, String bundledJson) {
        List<AdItem> items = null;
        AdConfig.Settings setting = null;
        if (!TextUtils.isEmpty(remoteJson)) {
            if (!adPool.remoteDisabled) {
                items = JsonUtils.parseNestedItemList(remoteJson);
            }
            setting = JsonUtils.parseConfig(remoteJson);
        }
        if (items == null || items.isEmpty()) {
            try {
                items = JsonUtils.parseItemList(bundledJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (items != null) {
            adPool.replaceAll(items);
            preloadAds();
        }
        if (setting == null) setting = new AdConfig.Settings();
        AdConfig.getInstance().setSettings(setting);
    }

    /**
     * The click rate is sent as its decimal string under a single key.
     */
    public void reportInitStats() {
        int rate = StatsDatabase.getClickRate(context);
        Map<String, String> params = new HashMap<>();
        params.put(ParamHelper.withParams(""), rate + "");
        Analytics.sendEvent(ParamHelper.withParams(""), params);
    }
}
