/*
 * Tracks the resumed activity through the application's lifecycle callbacks and tags interstitial
 * open and click events with that activity's class name. Resume sets the current activity. Pause
 * or destroy clears it only when the reporting activity is the same instance, so a callback from
 * another activity leaves the current one in place. The remaining callbacks do nothing.
 */
package com.android.source.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the activity in front and records a Facebook interstitial's open and click against it.
 */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    private Activity current;

    /**
     * Null before the first resume, and again after the current activity pauses or is destroyed.
     */
    public Activity getCurrentActivity() {
        return current;
    }

    public void trackOpen() {
        track("fb_interstitial_open");
    }

    public void trackClick() {
        track("fb_interstitial_click");
    }

    private void track(String event) {
        Map<String, String> params = new HashMap<>();
        // With no activity in front the parameter is an empty string, and the event is still sent.
        params.put("activity", current == null ? "" : current.getClass().getName());
        Analytics.sendEvent(event, params);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compared by identity, so only the activity that was stored can clear it.
        if (current == activity) current = null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) current = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
