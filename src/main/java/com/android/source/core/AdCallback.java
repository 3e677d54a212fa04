package com.android.source.core;

/**
 * Receives an ad's events. The ad library's request manager reports every load result here, and a
 * screen hands one in to be told when the ad it asked for has closed.
 */
public interface AdCallback {

    void onLoaded(AbstractInterstitialAdapter ad);

    void onError(AbstractInterstitialAdapter ad, String message, int code);

    void onOpened(AbstractInterstitialAdapter ad);

    void onClicked(AbstractInterstitialAdapter ad);

    void onClosed(AbstractInterstitialAdapter ad);

    /**
     * The ad picked for a request, or null when there was none.
     */
    default void onAdResult(AbstractInterstitialAdapter ad) {
    }
}
