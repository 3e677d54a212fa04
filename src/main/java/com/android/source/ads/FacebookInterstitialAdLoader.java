/*
 * Loads a Facebook interstitial for the item's unit id, maps its listener events onto the
 * AdCallback and keeps per-unit statistics along the way. A loaded ad is accepted only if it is
 * the same instance that was requested, and it is stored on the adapter before onLoaded. Display
 * and click both notify the callback and record an impression or a click in StatsDatabase, and a
 * click also sets adapter.clicked. On dismissal, a DatabaseHelper record keyed by the unit id is
 * created or its time is refreshed. The record is then logged, onClosed is called, and an
 * analytics event carrying the record's flag, value and unit id is sent.
 */
package com.android.source.ads;

import android.content.Context;

import com.android.source.AdItem;
import com.android.source.holder.FacebookInterstitialHolder;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.android.source.ads2.DatabaseHelper;
import com.android.source.ads2.Analytics;
import com.android.source.ads2.Logger;
import com.android.source.ads2.StatsDatabase;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import free.social.video.chat.ParamHelper;

import java.util.HashMap;
import java.util.Map;

public class FacebookInterstitialAdLoader extends AbstractAdLoader<FacebookInterstitialHolder> {
    public FacebookInterstitialAdLoader(Context context, AdItem item) {
        super(context, item);
    }

    @Override
    protected void loadAd(final AdCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(context, this.item.getUnitId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Create or refresh the stored record for this unit, then report the dismissal
                DatabaseHelper dbHelper = new DatabaseHelper(FacebookInterstitialAdLoader.this.context);
                // The lookup is by unit id alone, so all dismissals of the same unit share one
                // record.
                DatabaseHelper.Record record = dbHelper.findRecord(item.getUnitId());
                if (record == null) {
                    // The first dismissal of a unit stores value 1 and flag 1. Later dismissals
                    // keep the stored value and flag and only move time to now, so nothing is
                    // counted up here.
                    record = new DatabaseHelper.Record();
                    record.key = item.getUnitId();
                    record.value = 1;
                    record.flag = 1;
                    record.time = System.currentTimeMillis();
                    dbHelper.insertRecord(record);
                } else {
                    record.time = System.currentTimeMillis();
                    dbHelper.updateRecord(record);
                }

                // The logged numbers come from the record after the insert or update, so a first
                // dismissal logs value 1 and flag 1.
                Logger.logInfo(ParamHelper.withParams("") + record.value + ParamHelper.withParams("") + record.flag);
                // The database write finishes before onClosed is called and before the analytics
                // event is sent.
                callback.onClosed(adapter);
                Map<String, String> params = new HashMap<>();
                // Concatenating with an empty literal turns the int fields into strings, so a flag
                // of 1 is sent as "1".
                params.put(ParamHelper.withParams(""), "" + record.flag);
                params.put(ParamHelper.withParams(""), "" + record.value);
                params.put(ParamHelper.withParams(""), item.getUnitId());
                Analytics.sendEvent(ParamHelper.withParams(""), params);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onError(adapter, adError.getErrorMessage(), adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // An identity check rejects a null ad and any ad other than the interstitialAd
                // built in this call, reporting either case as an error with code 0.
                if (ad == null || interstitialAd != ad) {
                    callback.onError(adapter, ParamHelper.withParams(""), 0);
                    return;
                }
                adapter.setInterstitialAd((InterstitialAd) ad);
                callback.onLoaded(adapter);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // The clicked flag is set before onClicked, so the callback already sees it as
                // true.
                adapter.clicked = true;
                callback.onClicked(adapter);
                StatsDatabase.recordClick(context, item.getUnitId());
            }

            // Opened is reported from onInterstitialDisplayed instead, so impression logging does
            // nothing here.
            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                callback.onOpened(adapter);
                // The impression is recorded only after the callback has been told the ad opened.
                StatsDatabase.recordImpression(context, item.getUnitId());
            }

        });
        interstitialAd.loadAd();
    }

    @Override
    protected FacebookInterstitialHolder createEntry(AdItem item) {
        return new FacebookInterstitialHolder(item);
    }
}
