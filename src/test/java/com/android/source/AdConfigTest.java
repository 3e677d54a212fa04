/*
 * Robolectric tests of config loading, pool ordering and the waterfall AdLoadManager.tryLoad
 * walks. Each check clears the log, runs a load, then reads which units were tried from
 * AnalyticsTracker lines through tried(). manager() builds a fresh pool per case, and idle and
 * idleFor move the main-looper clock so timed rules can be hit to the millisecond. Settings live
 * in the AdConfig singleton, so restoreSettings puts back defaults after every test.
 */
package com.android.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.source.adapter.EmptyInterstitialAdapter;
import com.android.source.ads2.AdConfig;
import com.android.source.ads2.AdLoaderFactory;
import com.android.source.ads2.DatabaseHelper;
import com.android.source.ads2.JsonUtils;
import com.android.source.ads2.Logger;
import com.android.source.ads2.StatsDatabase;
import com.android.source.core.AdCallback;
import com.android.source.core.AbstractAdLoader;
import com.android.source.pool.AdLoadManager;
import com.mopub.common.MoPub;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import free.social.video.chat.ChatApplication;
import free.social.video.chat.R;

/**
 * Ad config, pool and the waterfall rules of tryLoad; a unit is "tried" when its ad_load event reaches analytics.
 * The ad library is instrumented so that its System.currentTimeMillis() follows the looper clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.android.source")
public class AdConfigTest {
    /**
     * With the ^ anchor, find() only matches at the start of a message; the group stops at a comma
     * or closing brace, so it captures just the unit id.
     */
    private static final Pattern LOAD = Pattern.compile("^event ad_load .*unit=([^,}]*)");
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without this reset, settings changed in one test would carry into the next through the
     * singleton.
     */
    @After
    public void restoreSettings() {
        AdConfig.getInstance().setSettings(new AdConfig.Settings());
    }

    @Test
    public void loadConfigTakesRemoteElseBundled() throws Exception {
        String bundled = ChatApplication.readRawResource(app, R.raw.config);
        String remote = "{\"items\":[{\"network\":2,\"type\":4,\"unit\":\"t-r\",\"weight\":5}],"
                + "\"settings\":{\"concurrency\":2,\"queueLimit\":7}}";
        Set<AdItem> bundledItems = new HashSet<>(JsonUtils.parseItemList(bundled));
        AdConfig config = AdConfig.getInstance();
        AdConfig.Settings defaults = new AdConfig.Settings();
        AdPool pool = new AdPool();
        pool.context = app;
        idle();
        AdManager ads = AdManager.getInstance();
        ads.init(pool);
        // Valid remote JSON replaces the pool items and sets only the settings it names:
        // requestTimeout keeps its default.
        ads.loadConfig(remote, bundled);
        assertEquals(list(item(2, 4, "t-r", 5)), pool.allAds());
        assertEquals(2, config.getConcurrency());
        assertEquals(7, config.getQueueLimit());
        assertEquals(defaults.requestTimeout, config.getRequestTimeout());
        idle();
        // Loading the config also queues loads; once the looper idles, the remote unit appears in
        // the ad_load log.
        assertTrue(tried().contains("t-r"));

        // With remote disabled the same call takes the bundled items instead.
        pool.remoteDisabled = true;
        config.setSettings(defaults);
        ads.loadConfig(remote, bundled);
        assertEquals(bundledItems, new HashSet<>(pool.allAds()));
        assertEquals(2, config.getConcurrency());

        pool.remoteDisabled = false;
        // Each bad input follows a good remote load, so the checks prove the fallback replaces the
        // remote items and settings; passing bad as the message names the failing input.
        for (String bad : new String[] {"", "{\"items\":[]}", "{broken"}) {
            ads.loadConfig(remote, bundled);
            ads.loadConfig(bad, bundled);
            assertEquals(bad, bundledItems, new HashSet<>(pool.allAds()));
            assertEquals(bad, defaults.concurrency, config.getConcurrency());
            assertEquals(bad, defaults.queueLimit, config.getQueueLimit());
        }
    }

    /**
     * Weights run t-l 50, empty unit 40, t-a 30, t-b 20: a second request while t-l is loading
     * moves on to t-a and never tries the empty unit id.
     */
    @Test
    public void tryLoadSkipsToNextUnit() {
        AdItem stuck = item(9, 4, "t-l", 50), a = item(2, 4, "t-a", 30), b = item(3, 4, "t-b", 20);
        AdLoadManager m = manager(stuck, item(2, 4, "", 40), a, b);
        assertEquals(list("t-l"), tryLoad(m, stuck));
        assertEquals(list("t-a"), tryLoad(m, stuck));
        idle();
        assertEquals(b, m.pollByType(3, 4).getAdItem());
        assertEquals(list("t-b"), tryLoad(m, a));

        AdItem f = item(1, 2, "t-f", 30), n = item(2, 2, "t-n", 20);
        m = manager(f, n);
        ShadowLog.clear();
        // This loader fails at once with error 1001; the hand-over to t-n is logged before t-f's
        // own ad_load line, which gives the order asserted below.
        m.tryLoad(new AbstractAdLoader<EmptyInterstitialAdapter>(app, f) {
            protected void loadAd(AdCallback callback) {
                callback.onError(adapter, "no fill", 1001);
            }

            protected EmptyInterstitialAdapter createEntry(AdItem item) {
                return new EmptyInterstitialAdapter(item);
            }
        });
        assertEquals(list("t-n", "t-f"), tried());
        idle();
        assertNull(m.pollByType(1, 2));
        assertEquals(n, m.pollByType(2, 2).getAdItem());
        // Even with n's slot emptied by the poll, a request starting at the failed t-f tries only
        // t-n.
        assertEquals(list("t-n"), tryLoad(m, f));
    }

    /**
     * With concurrency 1, one type-4 ad that is loading or loaded means a further type-4 request
     * tries nothing and loads nothing.
     */
    @Test
    public void tryLoadStopsAtTypeLimit() {
        AdConfig.Settings s = new AdConfig.Settings();
        s.concurrency = 1;
        AdConfig.getInstance().setSettings(s);
        AdItem stuck = item(9, 4, "t-l", 30), a = item(2, 4, "t-a", 30), b = item(3, 4, "t-b", 20);
        AdLoadManager m = manager(stuck, b);
        assertEquals(list("t-l"), tryLoad(m, stuck));
        assertEquals(list(), tryLoad(m, b));
        m = manager(a, b);
        assertEquals(list("t-a"), tryLoad(m, a));
        idle();
        assertEquals(list(), tryLoad(m, b));
        assertNull(m.pollByType(3, 4));
    }

    /**
     * Request timeout 10,000 plus response timeout 20,000: the first request stores a record for
     * t-t with flag 0 and time t0 + 10,000 and tries t-b, and t-t first becomes loadable one tick
     * after 29,999 ms, i.e. at 30,000.
     */
    @Test
    public void facebookInterstitialThrottle() {
        AdConfig.Settings s = new AdConfig.Settings();
        s.requestTimeout = 10_000;
        s.responseTimeout = 20_000;
        AdConfig.getInstance().setSettings(s);
        AdItem t = item(1, 4, "t-t", 30);
        AdLoadManager m = manager(t, item(2, 4, "t-b", 20));
        DatabaseHelper db = new DatabaseHelper(app);
        long t0 = ShadowSystem.currentTimeMillis();
        assertEquals(list("t-b"), tryLoad(m, t));
        DatabaseHelper.Record record = db.findRecord("t-t");
        assertEquals(0, record.flag);
        assertEquals(t0 + 10_000, record.time);
        idleFor(29_999);
        assertEquals(list(), tryLoad(m, t));
        idleFor(1);
        assertEquals(list("t-t"), tryLoad(m, t));
        assertEquals(1, db.findRecord("t-t").flag);

        idle();
        m.pollByType(1, 4).markUsed();
        idle();
        // Using the ad moves the record time to the moment of use, t0 + 30,000.
        assertEquals(t0 + 30_000, db.findRecord("t-t").time);
        assertEquals(list(), tryLoad(m, t));
        idleFor(20_000);
        // Twenty seconds after use, a queue limit of 1 and a poll interval of 0 each still block
        // the retry; with limit 50 and interval 20 it loads and the flag reaches 2.
        s.queueLimit = 1;
        AdConfig.getInstance().setSettings(s);
        assertEquals(list(), tryLoad(m, t));
        s.queueLimit = 50;
        s.pollInterval = 0;
        AdConfig.getInstance().setSettings(s);
        assertEquals(list(), tryLoad(m, t));
        s.pollInterval = 20;
        AdConfig.getInstance().setSettings(s);
        assertEquals(list("t-t"), tryLoad(m, t));
        assertEquals(2, db.findRecord("t-t").flag);
    }

    @Test
    public void gatedNetworksSkipToNextUnit() throws Exception {
        // With no active network and Logger.enabled false, t-f and the network 7 unit are passed
        // over for t-n; with Logger.enabled true, t-f is tried.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdItem f = item(1, 2, "t-f", 30), mopub = item(5, 4, "t-m", 30);
        AdLoadManager m = manager(f, item(7, 2, "t-f7", 20), item(2, 2, "t-n", 10), mopub, item(2, 4, "t-b", 20));
        Logger.enabled = false;
        assertEquals(list("t-n"), tryLoad(m, f));
        Logger.enabled = true;
        assertEquals(list("t-f"), tryLoad(m, f));
        Logger.enabled = false;

        // The MoPub class's static initialized flag is set through reflection: false sends the
        // request on to t-b, true lets t-m load.
        Field ready = field(MoPub.class, "initialized");
        ready.set(null, false);
        assertEquals(list("t-b"), tryLoad(m, mopub));
        ready.set(null, true);
        assertEquals(list("t-m"), tryLoad(m, mopub));
    }

    @Test
    public void rewardedVideoRules() throws Exception {
        // Clears the singleton's initialized flag so the first request runs before
        // initRewardedVideo; until then no type-5 unit is tried, not even t-x.
        field(SdkInitializer.class, "initialized").set(field(SdkInitializer.class, "instance").get(null), false);
        AdItem r = item(5, 5, "t-r", 30);
        AdLoadManager m = manager(r, item(9, 5, "t-x", 20));
        assertEquals(list(), tryLoad(m, r));
        SdkInitializer.initRewardedVideo(Robolectric.buildActivity(Activity.class).get());
        assertEquals(list("t-r"), tryLoad(m, r));
        idle();
        // A fresh manager then passes over the loaded t-r for t-r2.
        assertEquals(list("t-r2"), tryLoad(manager(r, item(5, 5, "t-r2", 20)), r));
    }

    /**
     * A pool whose context is the base context, not the Application, makes init throw; a wrapper
     * reporting another package name is not taken as the main process.
     */
    @Test
    public void sdkInitializerNeedsApplicationInMainProcess() {
        AdPool pool = new AdPool();
        pool.context = app.getBaseContext();
        assertThrows(RuntimeException.class, () -> SdkInitializer.init(pool));
        assertTrue(SdkInitializer.isMainProcess(app));
        assertFalse(SdkInitializer.isMainProcess(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        }));
    }

    /**
     * Adding a unit whose network, type and unit id are already in the pool replaces it, so
     * heavierC (40) takes c's place; ads are kept by descending weight, and the two weight-10
     * units with different networks stay in insertion order.
     */
    @Test
    public void poolTrimsAndReplaces() {
        AdPool pool = new AdPool();
        AdItem a = item(2, 4, "t-a", 10), b = item(3, 4, "t-b", 30), c = item(2, 4, "t-c", 20);
        AdItem heavierC = item(2, 4, "t-c", 40), otherNetwork = item(3, 4, "t-a", 10), banner = item(2, 1, "t-e", 1);
        for (AdItem i : new AdItem[] {a, b, c, heavierC, otherNetwork, banner}) {
            pool.addAd(i);
        }
        List<AdItem> interstitials = list(heavierC, b, a, otherNetwork);
        assertEquals(interstitials, pool.adsOfType(4));
        // An empty replacement list leaves the pool as it was.
        pool.replaceAll(new ArrayList<>());
        assertEquals(interstitials, pool.adsOfType(4));
        assertEquals(list(banner), pool.adsOfType(1));
        // A non-empty list replaces everything, banner included, and is sorted: c (20) before a
        // (10).
        pool.replaceAll(list(a, c));
        assertEquals(list(c, a), pool.allAds());

        // Equality and hash cover network, type, unit id and weight; changing any one of them
        // makes the items unequal.
        assertEquals(item(2, 4, "t-a", 10), a);
        assertEquals(item(2, 4, "t-a", 10).hashCode(), a.hashCode());
        for (AdItem other : new AdItem[] {item(3, 4, "t-a", 10), item(2, 1, "t-a", 10), item(2, 4, "t-b", 10),
                item(2, 4, "t-a", 11)}) {
            assertNotEquals(a, other);
        }
    }

    /**
     * One click over three impressions is 33 as a whole percentage, which the last analytics line
     * must end with.
     */
    @Test
    public void reportInitStatsSendsClickRate() {
        for (String unit : new String[] {"t-a", "t-a", "t-b"}) {
            StatsDatabase.recordImpression(app, unit);
        }
        StatsDatabase.recordClick(app, "t-a");
        ShadowLog.clear();
        AdManager.getInstance().reportInitStats();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsTracker");
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("=33}"));
    }

    private static AdItem item(int network, int type, String unit, int weight) {
        AdItem item = new AdItem();
        item.setNetwork(network);
        item.setType(type);
        item.setUnitId(unit);
        item.setWeight(weight);
        return item;
    }

    /**
     * Each call builds a separate pool with the application context, so cases share no queued ads.
     */
    private AdLoadManager manager(AdItem... items) {
        AdPool pool = new AdPool();
        pool.context = app;
        for (AdItem item : items) {
            pool.addAd(item);
        }
        AdLoadManager m = new AdLoadManager();
        m.setConfig(pool);
        return m;
    }

    /** The units tried, in order, by one tryLoad of item. */
    private List<String> tryLoad(AdLoadManager m, AdItem item) {
        // Clearing first means only events from this one call are counted.
        ShadowLog.clear();
        m.tryLoad(AdLoaderFactory.createLoader(app, item));
        return tried();
    }

    private static List<String> tried() {
        List<String> units = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            Matcher m = LOAD.matcher(log.msg);
            if (m.find()) {
                units.add(m.group(1));
            }
        }
        // Clearing after the read lets the next read start empty.
        ShadowLog.clear();
        return units;
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Runs only tasks already due, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward, firing delayed tasks due in that span.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
