/*
 * Robolectric tests that run the app's bundled config through AdManager's own loader. Every unit
 * is loaded, polled by network and type, checked against the expected adapter class and shown;
 * then serving, polling, error blocking and native view rendering are checked end to end. start()
 * parses the config and settles the looper before fetching the manager, and Recorder turns
 * listener callbacks into strings so a whole event sequence is compared in one assertion.
 */
package com.android.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.source.adapter.RewardedVideoAdapter;
import com.android.source.ads2.AdLoaderFactory;
import com.android.source.ads2.JsonUtils;
import com.android.source.cache.AdListener;
import com.android.source.cache.AdRequestManager;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.pool.AdLoadManager;
import com.android.source.view.nativetemplates.AdxNativeView;

import free.social.video.chat.ChatApplication;
import free.social.video.chat.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad library as the app joins it: config units loaded through the stand-ins, queued, served, shown and closed. */
@RunWith(RobolectricTestRunner.class)
// instrumented so that the library's System.currentTimeMillis() follows the looper's clock
@Config(instrumentedPackages = "com.android.source")
public class AdServingTest {
    /**
     * Keyed by network × 10 + type followed by the simple class name, with spaces on both sides so
     * contains() matches whole entries only; network 2, type 4 must give
     * 24AdMobInterstitialAdapter.
     */
    private static final String LOADERS = " 11FacebookBannerHolder 12NativeAdHolder 13FacebookNativeBannerHolder"
            + " 14FacebookInterstitialHolder 72NativeAdWithReportHolder 21AdMobBannerAdapter 22AdMobNativeAdapter"
            + " 23AdMobNativeBannerAdapter 24AdMobInterstitialAdapter 31AdManagerBannerAdapter"
            + " 34AdManagerInterstitialAdapter 42AdxNativeAdapter 43AdxNativeBannerAdapter 51MoPubBannerHolder"
            + " 54MoPubInterstitialHolder 55RewardedVideoAdapter 56MoPubBannerWithReportHolder 61AppnextBannerAdapter"
            + " 62AppnextNativeAdapter 64AppnextInterstitialAdapter ";

    private final Context ctx = RuntimeEnvironment.getApplication();
    private List<AdItem> items;
    private AdLoadManager m;

    @Before
    public void start() throws Exception {
        items = JsonUtils.parseItemList(ChatApplication.readRawResource(ctx, R.raw.config));
        // MoPub's stand-in keeps a rewarded video an earlier test loaded; show it before the app's preload runs
        new RewardedVideoAdapter(item(5, 5)).markUsed();
        idle(0);
        // The manager the app itself uses, holding whatever the preload queued.
        m = AdManager.getInstance().getAdLoader();
    }

    @Test
    public void everyConfigUnitLoadsThroughItsNetworkAndShows() {
        // Type-5 units load only after rewarded video is set up with an activity.
        SdkInitializer.initRewardedVideo(activity());
        for (AdItem item : items) {
            if (item.getType() < 4) m.pollByType(item.getNetwork(), item.getType()); // views go stale in the wait
        }
        idle(61_000); // network 1's interstitial waits out its stored throttle record
        for (AdItem item : items) {
            m.tryLoad(AdLoaderFactory.createLoader(ctx, item));
        }
        idle(0);
        for (AdItem item : items) {
            AbstractInterstitialAdapter a = m.pollByType(item.getNetwork(), item.getType());
            // The number is summed before any String appears, so network 5, type 4 gives 54 and
            // then the class name.
            String got = item.getNetwork() * 10 + item.getType() + a.getClass().getSimpleName();
            assertTrue(got, LOADERS.contains(" " + got + " "));
            assertEquals(item.getUnitId(), unit(a));
            assertTrue(got, a.isAvailable());
            // Showing an ad makes it unavailable at once.
            a.markUsed();
            assertFalse(got, a.isAvailable());
        }
        idle(0);
    }

    /**
     * One served interstitial opens and closes; a click reported to the pool sets the adapter's
     * clicked flag and reaches the listener as the third event.
     */
    @Test
    public void interstitialServedShownAndClosedBackToTheListener() throws Exception {
        Recorder first = serve();
        assertEquals("[opened admob-interstitial-1, closed admob-interstitial-1]", first.events.toString());
        AbstractInterstitialAdapter used = first.closed;
        pool().onClicked(used);
        assertTrue(used.clicked);
        assertEquals("clicked admob-interstitial-1", first.events.get(2));

        Recorder polled = new Recorder();
        AdManager.getInstance().pollAd(polled);
        // pollAd gets the same unit again within 4 s of looper time.
        idle(4_000);
        assertEquals("[opened admob-interstitial-1, closed admob-interstitial-1]", polled.events.toString());

        drain();
        // With type 4 drained, a request closes at once with a null adapter.
        assertEquals("[closed null]", serve().events.toString());
        drain();
        // A used ad given back is served again, but only closes and does not open.
        m.returnToPool(used);
        assertEquals("[closed admob-interstitial-1]", serve().events.toString());

        AbstractInterstitialAdapter fresh = m.pollByType(5, 4);
        // Sixty-one minutes make the polled ad expired and unavailable, so returning it to the
        // pool still leaves nothing to serve.
        idle(61 * 60_000);
        assertTrue(fresh.isExpired());
        assertFalse(fresh.isAvailable());
        m.returnToPool(fresh);
        assertNull(m.pollByType(1, 2));
        assertEquals("[closed null]", serve().events.toString());
    }

    @Test
    public void pollAnyAndPollByTypePickAsCoded() {
        Recorder attached = new Recorder();
        AdManager.getInstance().attachActivityWithListener(activity(), attached);
        idle(0);
        assertEquals("[opened admob-interstitial-1, closed admob-interstitial-1]", attached.events.toString());
        // pollAny gives the type-4 unit while one is queued, and network 8 has nothing.
        assertEquals("admob-interstitial-1", unit(m.pollAny()));
        assertEquals("mopub-interstitial-1", unit(m.pollByType(5, 4)));
        assertNull(m.pollByType(8, 4));
        drain();
        // Once type 4 is drained, pollAny falls back to the rewarded unit.
        AbstractInterstitialAdapter rewarded = m.pollAny();
        assertEquals("mopub-rewarded-1", unit(rewarded));
        rewarded.markUsed();
        idle(0);
    }

    /**
     * Error 1001 blocks network 1's unit for about 30 s but not network 2's; 1002 keeps it blocked
     * past 31 s until the 33-minute wait, and loadFirst skips it meanwhile; 1203 leaves its slot
     * empty. In each case the emptied network 7 slot is filled again.
     */
    @Test
    public void networkOneLoadErrorsBlockOrDropTheUnitAndTheNextUnitLoads() throws Exception {
        AdRequestManager pool = pool();
        AbstractInterstitialAdapter fb = m.pollByType(1, 2), admob = m.pollByType(2, 2);
        pool.onError(admob, "", 1001);
        assertFalse(pool.isBlocked(admob.getAdItem()));

        // Polling first empties the network 7 slot so the reload after the error can be seen.
        m.pollByType(7, 2);
        pool.onError(fb, "", 1001);
        assertTrue(pool.isBlocked(fb.getAdItem()));
        idle(0);
        assertEquals("fb-native-report-1", unit(m.pollByType(7, 2)));
        idle(31_000);
        assertFalse(pool.isBlocked(fb.getAdItem()));

        pool.onError(fb, "", 1002);
        idle(31_000);
        assertTrue(pool.isBlocked(fb.getAdItem()));
        m.loadFirst(2);
        idle(0);
        assertNull(m.pollByType(1, 2));
        idle(33 * 60_000);
        assertFalse(pool.isBlocked(fb.getAdItem()));

        m.pollByType(7, 2);
        pool.onError(fb, "", 1203);
        idle(0);
        assertEquals("fb-native-report-1", unit(m.pollByType(7, 2)));
        assertNull(m.pollByType(1, 2));
    }

    @Test
    public void nativeAdViewShowsItsTextInTheGivenStyle() {
        Activity activity = activity();
        // Showing the native ad adds a box to the activity's content with the AdxNativeView as its
        // first child, filled with the headline and the white background.
        AbstractInterstitialAdapter a = m.pollByType(4, 2);
        a.markUsed();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup box = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        AdxNativeView view = (AdxNativeView) box.getChildAt(0);
        assertEquals("adx-native-1", ((TextView) view.findViewById(R.id.headline)).getText().toString());
        assertEquals(activity.getColor(R.color.gnt_white), ((ColorDrawable) view.getBackground()).getColor());
        assertFalse(a.isAvailable());
        AbstractInterstitialAdapter banner = m.pollByType(2, 1);
        assertTrue(banner.isAvailable());
        idle(61_000); // past batchSize minutes since its load
        assertFalse(banner.isAvailable());
        // Closing the ad removes the view from the box.
        a.close();
        assertEquals(0, box.getChildCount());
    }

    /**
     * Callbacks are posted to the looper, so idling before returning lets the recorder see them.
     */
    private Recorder serve() {
        Recorder r = new Recorder();
        AdManager.getInstance().requestAdWithCallback(r);
        idle(0);
        return r;
    }

    /**
     * obtain(4) is called until it returns null, which empties the type-4 queue.
     */
    private void drain() {
        while (m.obtain(4) != null) {
        }
    }

    /**
     * Reads AdLoadManager's private pool field to reach the error and block calls.
     */
    private AdRequestManager pool() throws Exception {
        Field f = AdLoadManager.class.getDeclaredField("pool");
        f.setAccessible(true);
        return (AdRequestManager) f.get(m);
    }

    /**
     * Returns the first config item with that network and type, or null when there is none.
     */
    private AdItem item(int network, int type) {
        for (AdItem item : items) {
            if (item.getNetwork() == network && item.getType() == type) return item;
        }
        return null;
    }

    /**
     * setup() runs the activity to the resumed state so views can be added to its content.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Null-safe so a missing ad shows as "null" in event strings and assertions.
     */
    private static String unit(AbstractInterstitialAdapter a) {
        return a == null ? null : a.getAdItem().getUnitId();
    }

    /**
     * Keeps events in call order and remembers the adapter last passed to onAdClosed.
     */
    private static class Recorder extends AdListener {
        final List<String> events = new ArrayList<>();
        AbstractInterstitialAdapter closed;

        @Override
        public void onAdClosed(AbstractInterstitialAdapter adapter) {
            closed = adapter;
            events.add("closed " + unit(adapter));
        }

        @Override
        public void onOpened(AbstractInterstitialAdapter ad) {
            events.add("opened " + unit(ad));
        }

        @Override
        public void onClicked(AbstractInterstitialAdapter ad) {
            events.add("clicked " + unit(ad));
        }
    }
}
