/*
 * Robolectric tests of app start-up: the application class and the service it starts, the launcher
 * splash and its hand-off to home, the ad config read from preferences, the service's notification
 * and badge count, the daily launch count behind the home prompt, and URL parameter building. Time
 * is driven by idling the main looper for simulated seconds through idle(), so delayed work posted
 * by the code under test runs without real waiting. Results are read back from Robolectric
 * shadows.
 */
package free.social.video.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.android.source.AdManager;
import com.android.source.ads2.AdConfig;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Runs every main-looper task that falls due within the given simulated seconds; idle(0) runs
   * only tasks already due.
   */
  private static void idle(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /**
   * Fails with NullPointerException when the intent names no component.
   */
  private static String target(Intent intent) {
    return intent.getComponent().getClassName();
  }

  @Test
  public void startsKeepServiceAndGoesFromLauncherSplashToHome() {
    assertTrue(app instanceof ChatApplication);
    // KeepService must be the first service recorded as started, so the application starts it
    // during creation.
    assertEquals(KeepService.class.getName(), target(shadowOf(app).getNextStartedService()));
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(SplashActivity.class.getName(), target(launch));
    Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    assertEquals("1.0.4", ((TextView) splash.findViewById(0x7f0801d8)).getText().toString());
    // Back is pressed during the countdown and must not end the splash early.
    splash.onBackPressed();
    assertFalse(splash.isFinishing());
    // Six seconds is past the point where the splash leaves; the next test shows it still open at
    // four seconds.
    idle(6);
    assertEquals(MainActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void splashLeavesWhenItsCountdownRunsOutWithNoAd() {
    AdManager ads = AdManager.getInstance();
    // One config item with weight 1 is loaded, and one idle second lets its loading run. The loop
    // then draws ads from the loader with argument 4 until it gives null, so the splash opens with
    // none available.
    ads.loadConfig("{\"items\":[{\"network\":2,\"type\":1,\"unit\":\"b\",\"weight\":1}]}", "");
    idle(1);
    while (ads.getAdLoader().obtain(4) != null) ;
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // With no ad, the splash is still open at 4 seconds and is gone by 6, having started home.
    idle(4);
    assertFalse(splash.isFinishing());
    idle(2);
    assertTrue(splash.isFinishing());
    assertEquals(MainActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
  }

  @Test
  public void storedRemoteConfigChangeReloadsTheAdConfig() {
    // Writing key keyname in preferences adconfig must make the config reload. commit() writes
    // before it returns, so queueLimit 7 is expected at once.
    app.getSharedPreferences("adconfig", 0).edit()
        .putString("keyname", "{\"items\":[],\"settings\":{\"queueLimit\":7}}").commit();
    assertEquals(7, AdConfig.getInstance().getQueueLimit());
  }

  @Test
  public void keepServiceNotifiesEachRunAndShowsTheBadgeOnTheNinth() {
    Robolectric.buildService(KeepService.class).create();
    // idle(0) runs the service's first posted work, which must post one notification whose tap
    // opens the splash.
    idle(0);
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification n = shadowOf(nm).getAllNotifications().get(0);
    assertEquals(SplashActivity.class.getName(), target(shadowOf(n.contentIntent).getSavedIntent()));
    assertEquals(0x7f0d0001, n.contentView.getLayoutId());
    assertEquals(0x7f0d003a, n.bigContentView.getLayoutId());
    // The first run happens at 0 seconds. 840 seconds more bring runs two to eight at 120-second
    // steps with the badge count still 0. The next 120 seconds bring the ninth run, which must
    // raise the count to 1.
    idle(7 * 120);
    assertEquals(0, app.getSharedPreferences("badge", 0).getInt("count", 0));
    idle(120);
    assertEquals(1, app.getSharedPreferences("badge", 0).getInt("count", 0));
  }

  @Test
  public void homeShowsThePromptFromTheFourthLaunchOfTheDay() {
    // Three launches recorded before home opens give no dialog. A fourth, followed by a new home
    // screen, must show the prompt.
    for (int i = 0; i < 3; i++) ExitAppActivity.recordLaunch(app);
    Robolectric.buildActivity(MainActivity.class).setup();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    ExitAppActivity.recordLaunch(app);
    Robolectric.buildActivity(MainActivity.class).setup();
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  @Test
  public void launchCountStartsAgainOnAnotherDate() {
    Calendar then = Calendar.getInstance();
    then.add(Calendar.MONTH, -1);
    // A stored count of 5 from a month back is dropped, and the new launch counts as 1.
    ExitAppActivity.saveLaunchCount(app, 5);
    ExitAppActivity.saveLaunchTime(app, then.getTimeInMillis());
    ExitAppActivity.recordLaunch(app);
    assertEquals(1, ExitAppActivity.getLaunchCount(app));
    // Twelve months back falls on the same month and day of the previous year and still resets the
    // count, so the year is part of the date compared. A second launch on the same date then gives
    // 2.
    then.add(Calendar.MONTH, -11);
    ExitAppActivity.saveLaunchTime(app, then.getTimeInMillis());
    ExitAppActivity.recordLaunch(app);
    assertEquals(1, ExitAppActivity.getLaunchCount(app));
    ExitAppActivity.recordLaunch(app);
    assertEquals(2, ExitAppActivity.getLaunchCount(app));
  }

  @Test
  public void withParamsAddsTheAdsPair() {
    // The pair ads=ksd is joined with ? when the URL has no query, and with & after an existing
    // one.
    assertEquals("http://a.b/c?ads=ksd", ParamHelper.withParams("http://a.b/c"));
    assertEquals("http://a.b/c?x=1&ads=ksd", ParamHelper.withParams("http://a.b/c?x=1"));
  }
}
