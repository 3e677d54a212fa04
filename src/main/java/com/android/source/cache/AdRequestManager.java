/*
 * Central AdCallback that receives events from the ad loaders, keeps loaded adapters in per-type
 * queues, and blocks unit ids for a while after certain errors. In-flight loaders live in the
 * providers map keyed by AdItem, and a load success or failure removes that entry. A loaded
 * adapter is then appended to its type's list and reordered. Every event is forwarded to the
 * adapter's own callback when one is set, then sent to analytics and logged. setPool must be
 * called before any error with code 1203 arrives, since that path reads the pool.
 */
package com.android.source.cache;

import android.util.ArrayMap;

import com.android.source.AdItem;
import com.android.source.AdManager;
import com.android.source.AdPool;
import com.android.source.ads2.Analytics;
import com.android.source.ads2.AppUtils;
import com.android.source.ads2.Logger;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.android.source.pool.AdListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import free.social.video.chat.ParamHelper;

public class AdRequestManager implements AdCallback {
    /**
     * Loaded adapters grouped by AdItem type, and requestsFor creates each list on first use.
     */
    private Map<Integer, List<AbstractInterstitialAdapter>> requestsByGroup;
    private AdPool pool;
    /**
     * In-flight loaders keyed by item. The map passed to the constructor is used directly, so
     * removals here are visible to its owner.
     */
    private Map<AdItem, AbstractAdLoader> providers;
    /**
     * Maps a unit id to the epoch millis until which isBlocked returns true, and expired entries
     * are removed only by isBlocked.
     */
    private Map<String, Long> blockedUntil;

    public AdRequestManager(Map<AdItem, AbstractAdLoader> providers) {
        this.providers = providers;
        this.requestsByGroup = new ArrayMap<Integer, List<AbstractInterstitialAdapter>>();
        this.blockedUntil = new ArrayMap<>();
    }

    /**
     * A null is ignored. There is no duplicate check, so enqueueing the same adapter twice lists
     * it twice, and the list is reordered after each add.
     */
    private void enqueue(AbstractInterstitialAdapter ad) {
        if (ad == null) {
            return;
        }
        List<AbstractInterstitialAdapter> requestsInfo = requestsFor(ad.getAdItem().getType());
        requestsInfo.add(ad);
        AdListUtils.reorder(requestsInfo);
    }


    /**
     * Drops the finished loader by its item, and this is called on both load and error.
     */
    private synchronized void removeEntry(AbstractInterstitialAdapter ad) {
        providers.remove(ad.getAdItem());
    }

    @Override
    public void onError(AbstractInterstitialAdapter ad, String error,int code) {

        AdItem item = ad.getAdItem();
        // networks 1 and 7: back off this unit id or drop it, depending on the error code
        if (item.getNetwork() == 1 || item.getNetwork() == 7) {
            // Code 1001 blocks the unit for 30 s. A failure at time t ms stores t + 30000.
            if (code == 1001) {
                blockedUntil.put(item.getUnitId(), System.currentTimeMillis() + 30 * 1000L);
            } else if (code == 1002) {
                // Code 1002 blocks for 33 * 60 * 1000 = 1,980,000 ms, which is 33 minutes.
                blockedUntil.put(item.getUnitId(),
                        System.currentTimeMillis() + 33 * 60 * 1000L);
            } else if (code == 1203) {
                // Code 1203 removes the item from the pool's list for its type, so the pool must
                // already be set.
                pool.adsOfType(item.getType()).remove(item);
            }
        }

        // The loader entry is removed for every error, whatever the network or code.
        removeEntry(ad);

        AdCallback cb = ad.getCallback();
        if (cb != null) {
            cb.onError(ad, error,code);
        }

        // The code is turned into a string for the analytics event, next to the network and type
        // names.
        Analytics.trackError(
                Logger.networkName(item.getNetwork()),
                Logger.typeName(item.getType()),
                item.getUnitId(),
                code + "",
                error);

        Logger.logError(ParamHelper.withParams("")+code + ParamHelper.withParams("") + error + "   " + item.toString());
    }

    @Override
    public void onOpened(AbstractInterstitialAdapter ad) {
        // The flag is set before forwarding, so the adapter's own callback already sees it opened.
        ad.setOpened(true);
        AdCallback cb = ad.getCallback();
        if (cb != null) {
            cb.onOpened(ad);
        }
        // Only items with type 4 and network 1 are counted by the app-wide event tracker.
        if (ad.getAdItem().getType() == 4 && ad.getAdItem().
                getNetwork() == 1) {
            AdManager.getInstance().getEventTracker().trackOpen();
            Logger.logInfoTagged(AppUtils.logTag, ParamHelper.withParams(""));
        }
        Logger.logInfo(ParamHelper.withParams("") + ad.getAdItem().toString());
    }

    @Override
    public void onLoaded(AbstractInterstitialAdapter ad) {
        // The loader is dropped before enqueueing, so the item moves from in flight to queued. The
        // callback runs after that, when isQueued is already true.
        removeEntry(ad);
        enqueue(ad);
        AdCallback cb = ad.getCallback();
        if(cb != null) {
            cb.onLoaded(ad);
        }

        Analytics.trackLoaded(Logger.networkName(ad.getAdItem().getNetwork()),
                Logger.typeName(ad.getAdItem().getType()), ad.getAdItem().getUnitId());
        Logger.logInfo(ParamHelper.withParams("") + ad.getAdItem().toString());
        // The logged size already includes the adapter just enqueued.
        Logger.logInfo(ParamHelper.withParams("") + Logger.typeName(ad.getAdItem().getType()) + ParamHelper.withParams("") + requestsFor(ad.getAdItem().getType()).size());
    }

    @Override
    public void onClosed(AbstractInterstitialAdapter ad) {
        // The adapter's callback is told first, and only then is the adapter closed.
        AdCallback cb = ad.getCallback();
        if(cb != null) {
            cb.onClosed(ad);
        }
        ad.close();
        Logger.logInfo(ParamHelper.withParams("") + ad.getAdItem().toString());
    }

    /**
     * Removes the first entry equal to the adapter from its type's list, and does nothing if it is
     * absent.
     */
    public void dequeue(AbstractInterstitialAdapter adapter) {
        List<AbstractInterstitialAdapter> requestsInfo = requestsFor(adapter.getAdItem().getType());
        requestsInfo.remove(adapter);
    }

    /**
     * If the unit is blocked until t + 30000, a check at t + 10000 sees 20000 ms left and returns
     * true. A check at t + 30000 sees a difference of 0, which is not negative, so it removes the
     * entry and returns false.
     */
    public boolean isBlocked(AdItem item) {
        String key = item.getUnitId();
        if (blockedUntil.containsKey(key)) {
            Long value = blockedUntil.get(key);
            if (System.currentTimeMillis() - value < 0) {
                Logger.logWarn(ParamHelper.withParams("")+(value - System.currentTimeMillis()) + "  " + item.toString());
                return true;
            }
            blockedUntil.remove(key);
            Logger.logWarn(ParamHelper.withParams("") + item.toString());
            return false;
        }
        return false;
    }

    @Override
    public void onClicked(AbstractInterstitialAdapter ad) {
        // The flag is set before forwarding, so the adapter's callback sees the click recorded.
        ad.setClicked(true);
        AdCallback cb = ad.getCallback();
        if (cb != null) {
            cb.onClicked(ad);
        }
        // Only type 4, network 1 clicks go to the app-wide event tracker, as with opens.
        if (ad.getAdItem().getType() == 4 && ad.getAdItem().
                getNetwork() == 1) {
            AdManager.getInstance().getEventTracker().trackClick();
            Logger.logInfoTagged(AppUtils.logTag, ParamHelper.withParams(""));
        }
        Logger.logInfo(ParamHelper.withParams("") + ad.getAdItem().toString());
        Analytics.trackClicked(Logger.networkName(ad.getAdItem().getNetwork()),
                Logger.typeName(ad.getAdItem().getType()), ad.getAdItem().getUnitId());
    }
    /**
     * The live list is returned, so callers' changes alter the queue. A lookup for an unseen type
     * stores a new empty list.
     */
    public List<AbstractInterstitialAdapter> requestsFor(int groupId) {
        List<AbstractInterstitialAdapter> results = requestsByGroup.get(groupId);
        if (results == null) {
            results = new ArrayList<>();
            requestsByGroup.put(groupId, results);
        }

        return results;
    }

    /**
     * This must be set before an error with code 1203 is handled.
     */
    public void setPool(AdPool pool) {
        this.pool = pool;
    }


    /**
     * Scans the item's type list with AdItem.equals, which is linear in the queue length. The scan
     * creates an empty list for a type not yet seen.
     */
    public boolean isQueued(AdItem item) {
        for (AbstractInterstitialAdapter a : requestsFor(item.getType())) {
            if (a.getAdItem().equals(item)) {
                return true;
            }
        }
        return false;
    }
}
