package com.android.source.ads2;

/**
 * The ad library's settings, from the remote config or the defaults of {@link Settings}.
 */
public class AdConfig {
    private static final AdConfig instance = new AdConfig();
    private Settings settings = new Settings();

    public static AdConfig getInstance() {
        return instance;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public int getConcurrency() {
        return settings.concurrency;
    }

    public int getBatchSize() {
        return settings.batchSize;
    }

    public long getRequestTimeout() {
        return settings.requestTimeout;
    }

    public long getResponseTimeout() {
        return settings.responseTimeout;
    }

    public int getQueueLimit() {
        return settings.queueLimit;
    }

    public int getPollInterval() {
        return settings.pollInterval;
    }

    public static class Settings {
        /** Ads per type loading or queued at once. */
        public int concurrency = 5;
        /** Minutes before a shown view ad is available again. */
        public int batchSize = 1;
        /** Ms a network 1/7 interstitial unit waits after its first try (its record's time is set that far ahead). */
        public long requestTimeout = 30 * 1000L;
        /** Ms after its record's time (then its last dismissal) before such a unit loads. */
        public long responseTimeout = 30 * 1000L;
        /** Most loads of such a unit. */
        public int queueLimit = 50;
        /** Such a unit loads no more once its record counts this many dismissals. */
        public int pollInterval = 20;
    }
}
