/*
 * Manages the loading of ad adapters per ad type and hands loaded ones out to callers. tryLoad
 * runs a series of checks on one AdItem and, if they all pass, registers its loader and starts it
 * with the shared AdRequestManager as the callback. That manager's error callback moves on to the
 * next configured item of the same type, and its loaded callback starts again from the first item,
 * so loading runs as a chain over the configured list. obtain, pollAny and pollByType first purge
 * expired adapters and then remove one ready adapter; returnToPool puts one back. setConfig must
 * be called before any loading method, because they all read config.
 */
package com.android.source.pool;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.source.AdItem;
import com.android.source.AdPool;
import com.android.source.SdkInitializer;
import com.android.source.ads2.AdConfig;
import com.android.source.ads2.AdLoaderFactory;
import com.android.source.ads2.Analytics;
import com.android.source.ads2.AppUtils;
import com.android.source.ads2.DatabaseHelper;
import com.android.source.ads2.JsonUtils;
import com.android.source.ads2.Logger;
import com.android.source.cache.AdRequestManager;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.core.AbstractAdLoader;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideos;
import free.social.video.chat.ParamHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AdLoadManager {

    private static final String logTag =  ParamHelper.withParams("");

    /**
     * Null until setConfig runs; tryLoad, loadNext, loadFirst and startLoad all dereference it.
     */
    private AdPool config;
    /**
     * Sampled once in setConfig and not refreshed here; only tryLoad reads it, and only for
     * networks 1 and 7.
     */
    private boolean networkAvailable = false;

    /**
     * Each started loader, keyed by its AdItem and shared with the request manager; tryLoad reads
     * the keys to refuse duplicate items and to cap in-flight loads per type, and this class only
     * adds to it.
     */
    private final ArrayMap<AdItem, AbstractAdLoader> loaders = new ArrayMap<>();
    /**
     * With configured items [A, B, C] of one type: if A errors, loadNext(A) tries B, and if B then
     * loads, loadFirst tries A again. Refilling goes on until tryLoad stops the chain.
     */
    private final AdRequestManager pool = new AdRequestManager(loaders) {
        @Override
        public void onError(AbstractInterstitialAdapter adapter, String error, int code) {
            // The base handling runs first, so the manager's own bookkeeping is done before the
            // next attempt reads it.
            super.onError(adapter, error, code);
            loadNext(adapter.getAdItem());
        }

        @Override
        public void onLoaded(AbstractInterstitialAdapter adapter) {
            super.onLoaded(adapter);
            loadFirst(adapter.getAdItem().getType());
        }
    };

    /**
     * Expired adapters are closed and collected during the loop and dequeued only afterwards, so
     * the list returned by requestsFor is not changed while it is being iterated.
     */
    private void clearExpired(final int type) {
        List<AbstractInterstitialAdapter> expired = new ArrayList<>();

        for (AbstractInterstitialAdapter it : pool.requestsFor(type)) {
            if (it.isExpired()) {
                expired.add(it);
                it.close();
            }
        }

        if (!expired.isEmpty()) {
            for (AbstractInterstitialAdapter adapter : expired) {
                pool.dequeue(adapter);
            }
        }
    }

    /**
     * Takes the head of the type's ready list after purging expired entries and removes it from
     * that list, so each adapter is handed out once; returns null when nothing is ready.
     */
    public synchronized AbstractInterstitialAdapter obtain(final int type) {
        Analytics.trackRequest(Logger.typeName(type));

        clearExpired(type);

        AbstractInterstitialAdapter interstitialAdapter = null;
        List<AbstractInterstitialAdapter> list = pool.requestsFor(type);
        if (list != null && !list.isEmpty()) {
            interstitialAdapter = list.get(0);
            list.remove(interstitialAdapter);

            Logger.logDebugTagged(logTag, ParamHelper.withParams("") + interstitialAdapter.getAdItem().toString());
        }

        return interstitialAdapter;
    }

    /**
     * Also passes the config to the request manager and snapshots network availability for later
     * checks in tryLoad.
     */
    public void setConfig(AdPool config) {
        this.config = config;
        pool.setPool(config);

        networkAvailable = JsonUtils.isNetworkAvailable(this.config.context);
    }

    /**
     * Checks run in a fixed order. Some rejections call loadNext to fall through to the next
     * configured item: empty unit id, duplicate, queued, blocked or throttled. Others just return
     * and end the chain: unknown app, null input, a full queue, or a rewarded ad that is not
     * ready. For example, with maxPerType 2 and two adapters already ready, nothing more is loaded
     * for that type.
     */
    public synchronized void tryLoad(AbstractAdLoader adLoader) {
        if (!AppUtils.hasKnownApp(config.context)) {
            Logger.logWarnTagged(logTag, ParamHelper.withParams(""));
            return;
        }

        if (adLoader == null) {
            return;
        }

        AdItem adItem = adLoader.getAdItem();

        if (adItem == null) {
            return;
        }

        if (TextUtils.isEmpty(adItem.getUnitId())) {
            Logger.logWarnTagged(logTag, ParamHelper.withParams("") + adItem.toString());
            loadNext(adItem);
            return;
        }

        if (loaders.containsKey(adItem)) {
            Logger.logWarnTagged(logTag, ParamHelper.withParams("") + adItem.toString());
            loadNext(adItem);
            return;
        }

        List<AbstractInterstitialAdapter> list = pool.requestsFor(adItem.getType());
        int queueSize = config.maxPerType;
        if (list != null && list.size() >= queueSize) {
            Logger.logWarnTagged(logTag, ParamHelper.withParams("") + Logger.typeName(adItem.getType()) + ParamHelper.withParams("")  + config.maxPerType);
            return;
        }

        // Loads still in flight are counted separately from ready adapters, and both counts must
        // stay below maxPerType.
        List<AdItem> filtered = filterByType(loaders.keySet(), adItem.getType());
        if (filtered.size() >= config.maxPerType) {
            Logger.logWarnTagged(logTag, ParamHelper.withParams("") + Logger.typeName(adItem.getType()) + ParamHelper.withParams("") + config.maxPerType);
            return;
        }

        if (pool.isQueued(adItem)) {
            Logger.logWarnTagged(logTag, ParamHelper.withParams("") + adItem.toString());
            loadNext(adItem);
            return;
        }

        if (pool.isBlocked(adItem)) {
            loadNext(adItem);
            return;
        }

        // For networks 1 and 7, an analytics event records the network flag, and without a network
        // the item is skipped unless Logger.enabled is set.
        if (adItem.getNetwork() == 1 || adItem.getNetwork() == 7) {
            HashMap<String, String> params = new HashMap<>();
            params.put(ParamHelper.withParams(""), String.valueOf(networkAvailable));
            Analytics.sendEvent(ParamHelper.withParams(""), params);
            if (!Logger.enabled && !networkAvailable) {
                Logger.logWarnTagged(logTag, ParamHelper.withParams(""));
                loadNext(adItem);
                return;
            }

            // Throttle requests per unit id using the stored request counters
            if (adItem.getType() == 4) {
                // The first time a unit id is seen, only a record is stored and the item is
                // skipped. Later passes need the flag below the queue limit, the value below the
                // poll interval, and record.time plus the response timeout already in the past.
                DatabaseHelper dbHelper = new DatabaseHelper(config.context);
                DatabaseHelper.Record record = dbHelper.findRecord(adItem.getUnitId());
                if (record == null) {
                    DatabaseHelper.Record newRecord = new DatabaseHelper.Record();
                    newRecord.key = adItem.getUnitId();
                    newRecord.flag = 0;
                    newRecord.value = 0;
                    // The stored time lies in the future, so together with the check below, the
                    // earliest load is at first sight plus the request timeout plus the response
                    // timeout.
                    newRecord.time = System.currentTimeMillis() + AdConfig.getInstance().getRequestTimeout();
                    dbHelper.insertRecord(newRecord);


                    Logger.logWarnTagged(logTag, ParamHelper.withParams(""));
                    loadNext(adItem);
                    return;
                }


                if (record.flag >= AdConfig.getInstance().getQueueLimit()) {
                    Logger.logWarnTagged(logTag, ParamHelper.withParams(""));
                    loadNext(adItem);
                    return;
                }


                if (record.value >= AdConfig.getInstance().getPollInterval()) {
                    Logger.logWarnTagged(logTag, ParamHelper.withParams(""));
                    loadNext(adItem);
                    return;
                }

                long timeout = record.time + AdConfig.getInstance().getResponseTimeout();
                if (timeout > System.currentTimeMillis()) {
                    Logger.logWarnTagged(logTag, ParamHelper.withParams("")+ (timeout - System.currentTimeMillis()));
                    loadNext(adItem);
                    return;
                }


                // The flag counts loads started for this unit id, so once it reaches the queue
                // limit the id is always skipped; the value is not changed here.
                record.flag += 1;
                dbHelper.updateRecord(record);

                Logger.logWarnTagged(logTag, ParamHelper.withParams("") + record.flag + ParamHelper.withParams("") + record.value + "\n" + adItem.toString());
            }

        }

        // Network 5 needs the MoPub SDK initialized, and rewarded items (type 5) additionally need
        // SdkInitializer ready and no rewarded video already held for the unit id.
        if (adItem.getNetwork() == 5) {
            if (!MoPub.isSdkInitialized()) {
                Logger.logWarnTagged(logTag, ParamHelper.withParams("") + adItem.toString());
                loadNext(adItem);
                return;
            } else if (adItem.getType() == 5) {

                // This returns without loadNext, so the chain for this type stops until a later
                // loadFirst or loadNext call.
                if (!SdkInitializer.isRewardedReady()) {
                    Logger.logWarnTagged(logTag, ParamHelper.withParams("") + adItem.toString());
                    return;
                } else if (MoPubRewardedVideos.hasRewardedVideo(adItem.getUnitId())){
                    Logger.logWarnTagged(logTag, ParamHelper.withParams("") + adItem.toString());
                    loadNext(adItem);
                    return;
                }
            }
        }


        // The loader is registered before start so that the duplicate and in-flight checks see it
        // even if callbacks arrive during start.
        loaders.put(adItem, adLoader);
        Logger.logInfoTagged(logTag, ParamHelper.withParams("") + adItem.toString());
        adLoader.start(pool);

        Analytics.trackLoad(Logger.networkName(adItem.getNetwork()), Logger.typeName(adItem.getType()), adItem.getUnitId());
    }


    /**
     * The position is found with indexOf; an item missing from the list gives -1, so the first
     * item is tried next. At the last index of a three-item list, next is 3 and the chain ends.
     * The recursion through tryLoad re-enters its synchronized lock.
     */
    private void loadNext(AdItem current) {
        List<AdItem> list = config.adsOfType(current.getType());
        int index = list.indexOf(current);
        int next = index + 1;

        if (next < list.size()) {
            Logger.logInfoTagged(logTag, ParamHelper.withParams("") + next + "  " + current.toString());
            AdItem adItem = list.get(next);

            tryLoad(AdLoaderFactory.createLoader(config.context, adItem));
        }
    }

    /**
     * Skips every check in tryLoad and replaces any loader already registered for the same item;
     * unlike tryLoad, this method is not synchronized.
     */
    public void startLoad(AdItem adItem) {
        AbstractAdLoader adLoader = AdLoaderFactory.createLoader(config.context, adItem);
        loaders.put(adItem, adLoader);
        Logger.logInfoTagged(logTag, ParamHelper.withParams("")  + adItem.toString());
        adLoader.start(pool);

        Analytics.trackLoad(Logger.networkName(adItem.getNetwork()), Logger.typeName(adItem.getType()), adItem.getUnitId());
    }

    private List<AdItem> filterByType(Set<AdItem> all, final int type) {
        List<AdItem> result = new ArrayList<>();

        for (AdItem it : all) {
            if (type == it.getType()) {
                result.add(it);
            }
        }

        return result;
    }

    /**
     * The adapter is appended and the list reordered by AdListUtils; if the type has no list, the
     * adapter is not put anywhere.
     */
    public synchronized void returnToPool(final AbstractInterstitialAdapter adapter) {
        List<AbstractInterstitialAdapter> queue = pool.requestsFor(adapter.getAdItem().getType());
        if (queue == null) {
            return;
        }
        queue.add(adapter);
        AdListUtils.reorder(queue);
    }

    /**
     * Considers both types 4 and 5 together, after purging expired adapters of each type, and
     * counts the request under type 4 only.
     */
    public synchronized AbstractInterstitialAdapter pollAny() {
        Analytics.trackRequest(Logger.typeName(4));
        clearExpired(4);
        clearExpired(5);

        AbstractInterstitialAdapter item = null;

        List<AbstractInterstitialAdapter> candidates = new ArrayList<>();

        List<AbstractInterstitialAdapter> interstitialAds = pool.requestsFor(4);
        List<AbstractInterstitialAdapter> rewardedAds = pool.requestsFor(5);

        if (interstitialAds != null && !interstitialAds.isEmpty()) {
            candidates.addAll(interstitialAds);
        }

        if (rewardedAds != null && !rewardedAds.isEmpty()) {
            candidates.addAll(rewardedAds);
        }

        if (!candidates.isEmpty()) {
            // Only the combined copy is reordered; the winner is then removed from whichever
            // source list holds it, and both source lists keep their own order.
            AdListUtils.reorder(candidates);
            item = candidates.get(0);

            if (interstitialAds != null) {
                if (interstitialAds.contains(item)) {
                    interstitialAds.remove(item);
                }
            }

            if (rewardedAds != null) {
                if (rewardedAds.contains(item)) {
                    rewardedAds.remove(item);
                }
            }

            Logger.logDebugTagged(logTag, ParamHelper.withParams("") + item.getAdItem().toString());
        }

        return item;
    }

    /**
     * Picks the first ready adapter of the given type that comes from the given network; returns
     * null if the type has none or none from that network.
     */
    public synchronized AbstractInterstitialAdapter pollByType(final int network, final int type) {
        Analytics.trackRequest(Logger.typeName(type));
        clearExpired(type);

        AbstractInterstitialAdapter interstitialAdapter = null;
        List<AbstractInterstitialAdapter> list = pool.requestsFor(type);
        if (list != null && !list.isEmpty()) {
            List<AbstractInterstitialAdapter> candidates = new ArrayList<>();
            for (AbstractInterstitialAdapter adapter : list) {
                if (adapter.getAdItem().getNetwork() == network) {
                    candidates.add(adapter);
                }
            }

            if (candidates.isEmpty()) {
                return null;
            }

            interstitialAdapter = candidates.get(0);
            // An expired network-1 ad is dropped and the head of the queue is used instead
            if (interstitialAdapter.getAdItem().getNetwork() == 1 &&
                    interstitialAdapter.isExpired()) {
                list.remove(interstitialAdapter);
                if (list.size() > 0) {
                    interstitialAdapter = list.get(0);
                }
            }

            // The chosen adapter is removed so that it is handed out once.
            list.remove(interstitialAdapter);

            Logger.logDebugTagged(logTag, ParamHelper.withParams("") + interstitialAdapter.getAdItem().toString());
        }

        return interstitialAdapter;
    }

    /**
     * Starts a chain at the first configured item of the type; later failures continue it through
     * loadNext. The log line runs after the whole chain has returned.
     */
    public void loadFirst(final int type) {
        List<AdItem> list = config.adsOfType(type);
        if (list != null && !list.isEmpty()) {
            tryLoad(AdLoaderFactory.createLoader(config.context, list.get(0)));
            Logger.logInfoTagged(logTag, ParamHelper.withParams("") + list.get(0).toString());
        }
    }
}
