/*
 * Robolectric tests of the app's screens: home and its entries, the exit flow, the two call
 * screens, video playback, chat, the web page, the ringing service and the pull-to-refresh view
 * factory. Before each test, one simulated second runs the start-up work the application posted.
 * The services it started are then cleared, so assertRings() sees only a service started by the
 * screen under test. Screens that move on after an ad are driven with clickThroughAd(), which
 * checks that nothing starts at the click and idles one second. next() then reads the activity
 * that was started.
 */
package free.social.video.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import free.social.video.chat.chat.RecyclerViewChatActivity;
import free.social.video.chat.chat.widget.pulltorefresh.PullToRefreshHeaderLayout;
import free.social.video.chat.chat.widget.pulltorefresh.PullToRefreshLoadingLayout;
import free.social.video.chat.chat.widget.pulltorefresh.factory.PullToRefreshViewFactory;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void loadAds() {
    // One idle second lets posted start-up work run before any screen opens.
    idle(1);
    shadowOf(app).clearStartedServices();
  }

  private static void idle(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /**
   * setup() takes the activity through create, start, post-create, resume and visible.
   */
  private static <T extends Activity> T open(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /**
   * Skips started intents with no component and returns the class of the first explicit one, or
   * null when none is left. Each intent read is consumed, so a second call sees only later ones.
   */
  private static String next(Activity a) {
    Intent i;
    do i = shadowOf(a).getNextStartedActivity(); while (i != null && i.getComponent() == null);
    return i == null ? null : i.getComponent().getClassName();
  }

  /** Clicks the view; the screen goes on only once the ad has closed. */
  private static void clickThroughAd(Activity a, View v) {
    v.performClick();
    // Nothing may start at the click itself. The idle second afterwards lets the posted ad
    // callbacks run before the caller checks what started.
    assertNull(next(a));
    assertFalse(a.isFinishing());
    idle(1);
  }

  private void assertRings() {
    // Throws NullPointerException when no service was started, since the next started service is
    // read directly.
    assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
  }

  @Test
  public void homeEntriesOpenTheirScreensAfterTheAdAndMenuOpensSettings() {
    MainActivity home = open(MainActivity.class);
    // Entries and screens are paired by index: video to VideoCallActivity, voice to
    // CallRingActivity, chat to RecyclerViewChatActivity.
    int[] entries = {R.id.ll_video, R.id.ll_voice, R.id.ll_chat};
    Class<?>[] screens = {VideoCallActivity.class, CallRingActivity.class, RecyclerViewChatActivity.class};
    for (int i = 0; i < 3; i++) {
      clickThroughAd(home, home.findViewById(entries[i]));
      assertEquals(screens[i].getName(), next(home));
    }
    // The menu item opens settings straight away, with no ad. In settings, the home (up) item
    // finishes the screen.
    shadowOf(home).clickMenuItem(R.id.add);
    assertEquals(SettingActivity.class.getName(), next(home));
    SettingActivity settings = open(SettingActivity.class);
    assertEquals(app.getString(R.string.setting_title), settings.getTitle().toString());
    shadowOf(settings).clickMenuItem(android.R.id.home);
    assertTrue(settings.isFinishing());
  }

  @Test
  public void backOnHomeOpensExitScreenWhoseDialogLeaves() {
    // Two launches are recorded, and the exit screen must show the count 2.
    ExitAppActivity.recordLaunch(app);
    ExitAppActivity.recordLaunch(app);
    MainActivity home = open(MainActivity.class);
    home.onBackPressed();
    assertEquals(ExitAppActivity.class.getName(), next(home));
    assertTrue(home.isFinishing());
    ExitAppActivity exit = open(ExitAppActivity.class);
    assertEquals("2", ((TextView) exit.findViewById(R.id.count_text)).getText().toString());
    // This view opens the dialog tagged exit. Its negative button keeps the screen open; back
    // opens the dialog again, and the positive button finishes the screen.
    exit.findViewById(0x7f0800ee).performClick();
    dialogButton(exit, AlertDialog.BUTTON_NEGATIVE);
    assertFalse(exit.isFinishing());
    exit.onBackPressed();
    dialogButton(exit, AlertDialog.BUTTON_POSITIVE);
    assertTrue(exit.isFinishing());
  }

  private static void dialogButton(FragmentActivity a, int which) {
    // The first idle(0) runs the fragment transaction that shows the dialog, and the last one runs
    // the dismissal that is then checked. A missing fragment with tag exit gives
    // NullPointerException.
    idle(0);
    DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("exit");
    AlertDialog d = (AlertDialog) f.getDialog();
    assertTrue(d.isShowing());
    d.getButton(which).performClick();
    idle(0);
    assertFalse(d.isShowing());
  }

  @Test
  public void videoCallRingsAsksForCameraAndItsButtonsLeadOn() {
    VideoCallActivity call = open(VideoCallActivity.class);
    assertRings();
    // Without camera permission, the screen must request it with code 273. A denial must then show
    // the toast text.
    assertEquals(273, shadowOf(call).getLastRequestedPermission().requestCode);
    assertEquals(Manifest.permission.CAMERA, shadowOf(call).getLastRequestedPermission().requestedPermissions[0]);
    call.onRequestPermissionsResult(273, new String[] {Manifest.permission.CAMERA},
        new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals("Cannot open camera", ShadowToast.getTextOfLatestToast());
    // This button leaves through the ad and finishes the call screen.
    clickThroughAd(call, call.findViewById(0x7f0800eb));
    assertTrue(call.isFinishing());
    // Once the permission is granted, no request is made, and the other button moves on to
    // VideoActivity through the ad.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    call = open(VideoCallActivity.class);
    assertNull(shadowOf(call).getLastRequestedPermission());
    clickThroughAd(call, call.findViewById(0x7f0800e9));
    assertEquals(VideoActivity.class.getName(), next(call));
    assertTrue(call.isFinishing());
    // At API 22, which is below runtime permissions (23), the preview surface must end up with one
    // holder callback. SDK_INT is set back to 35 in finally, even if opening throws.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    try {
      call = open(VideoCallActivity.class);
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
    SurfaceView preview = call.findViewById(0x7f08019b);
    assertEquals(1, shadowOf(preview).getFakeSurfaceHolder().getCallbacks().size());
  }

  @Test
  public void incomingCallAnsweredShowsTheTimerAndItsButtonsLeadOn() {
    CallRingActivity ring = open(CallRingActivity.class);
    assertRings();
    // The ringing screen's video must point to the raw resource whose URI ends with that number.
    assertTrue(shadowOf((VideoView) ring.findViewById(R.id.video_view)).getVideoURIString().endsWith("/2131623937"));
    // This button goes straight to CallAnswerActivity with no ad. On a fresh screen, the other
    // button goes through the ad and finishes it.
    ring.findViewById(0x7f0800fe).performClick();
    assertEquals(CallAnswerActivity.class.getName(), next(ring));
    assertTrue(ring.isFinishing());
    ring = open(CallRingActivity.class);
    clickThroughAd(ring, ring.findViewById(0x7f0800fc));
    assertTrue(ring.isFinishing());

    CallAnswerActivity answer = open(CallAnswerActivity.class);
    // Opening the answer screen must record exactly one launch.
    assertEquals(1, ExitAppActivity.getLaunchCount(app));
    // After two simulated seconds, the timer must read 00:02.
    idle(2);
    assertEquals("00:02", ((TextView) answer.findViewById(R.id.time_text)).getText().toString());
    // Back is ignored on this screen; only its buttons leave, each through the ad.
    answer.onBackPressed();
    assertFalse(answer.isFinishing());
    clickThroughAd(answer, answer.findViewById(0x7f0800fb));
    assertEquals(VideoActivity.class.getName(), next(answer));
    assertTrue(answer.isFinishing());
    answer = open(CallAnswerActivity.class);
    clickThroughAd(answer, answer.findViewById(0x7f0800ea));
    assertTrue(answer.isFinishing());
  }

  @Test
  public void videoScreenPicksItsClipByTheCounterPlaysAfterTheAdAndEnds() {
    // Each opening picks its clip from the counter, which rises by one per opening: counters 0, 1
    // and 2 give the clips ending in these numbers, in that order.
    String[] clips = {"/2131623938", "/2131623940", "/2131623939"};
    VideoActivity[] videos = new VideoActivity[3];
    ShadowVideoView[] views = new ShadowVideoView[3];
    for (int i = 0; i < 3; i++) {
      assertEquals(i, ExitAppActivity.getCounter(app));
      videos[i] = open(VideoActivity.class);
      views[i] = shadowOf((VideoView) videos[i].findViewById(R.id.videoView));
      assertTrue(views[i].getVideoURIString().endsWith(clips[i]));
      // Playback must not have started when the screen opens, but must have started after three
      // idle seconds.
      assertFalse(views[i].getCurrentVideoState() == ShadowVideoView.START);
      idle(3);
      assertEquals(ShadowVideoView.START, views[i].getCurrentVideoState());
    }
    assertEquals(3, ExitAppActivity.getCounter(app));
    // Completion, a playback error, and back followed by the ad-gated button are three ways each
    // screen must end up finishing.
    views[0].getOnCompletionListener().onCompletion(null);
    views[1].getOnErrorListener().onError(null, 1, 0);
    videos[2].onBackPressed();
    clickThroughAd(videos[2], videos[2].findViewById(0x7f0800ea));
    for (VideoActivity v : videos) assertTrue(v.isFinishing());
  }

  @Test
  public void chatSendsAMessageAndIgnoresAnEmptyOne() {
    RecyclerViewChatActivity chat = open(RecyclerViewChatActivity.class);
    RecyclerView list = chat.findViewById(R.id.chat_list);
    EditText input = chat.findViewById(R.id.chat_input);
    // The list starts with one item. A text message adds one, and a whitespace-only message adds
    // none, giving 2.
    assertEquals(1, list.getAdapter().getItemCount());
    input.setText("hello");
    chat.findViewById(R.id.chat_send).performClick();
    input.setText("  ");
    chat.findViewById(R.id.chat_send).performClick();
    assertEquals(2, list.getAdapter().getItemCount());
    // Measure and layout let the RecyclerView bind view holders; without them,
    // findViewHolderForAdapterPosition gives null.
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    assertEquals("hello", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());
    assertEquals("", input.getText().toString().trim());
    // A new chat screen still lists two items, so sent messages outlive the activity.
    list = open(RecyclerViewChatActivity.class).findViewById(R.id.chat_list);
    assertEquals(2, list.getAdapter().getItemCount());
  }

  @Test
  public void webPageLoadsTheUrlGivenAndKeepsHttpLinks() {
    // start() is given the application context, so the intent it starts is read from the
    // application's shadow.
    WebActivity.start(app, "https://example.com/a");
    Intent intent = shadowOf(app).getNextStartedActivity();
    WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    WebView view = web.findViewById(R.id.webView);
    assertEquals("https://example.com/a", shadowOf(view).getLastLoadedUrl());
    // An http link must return true and be loaded into the same view. A mailto link must return
    // false, which leaves it to the WebView itself.
    assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/b"));
    assertEquals("http://example.com/b", shadowOf(view).getLastLoadedUrl());
    assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:a@b.c"));
    ProgressBar bar = web.findViewById(R.id.progress_bar);
    // Below 100 the bar is visible and shows the progress; at 100 it is gone. A received title
    // must become the screen title.
    shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertEquals(40, bar.getProgress());
    shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
    assertEquals(View.GONE, bar.getVisibility());
    shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Page");
    assertEquals("Page", web.getTitle().toString());
  }

  @Test
  public void ringingServicePlaysAndVibratesUnlessSilent() {
    DataSource ringtone = DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI);
    // Robolectric's MediaPlayer can only play a data source with registered media info, here 1000
    // ms long with no preparation delay.
    ShadowMediaPlayer.addMediaInfo(ringtone, new ShadowMediaPlayer.MediaInfo(1000, 0));
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // A ring volume of 5 keeps the ringer audible for the first run.
    audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    // startCommand(0, 1) passes flags 0 and start id 1. The service's field ringtone is then read
    // by reflection.
    ServiceController<CallService> ringing = Robolectric.buildService(CallService.class).create().startCommand(0, 1);
    Ringtone played = ReflectionHelpers.getField(ringing.get(), "ringtone");
    assertTrue(played.isPlaying());
    assertTrue(vibrator.isVibrating());
    // Destroying the service must stop both the ringtone and the vibration.
    ringing.destroy();
    assertFalse(played.isPlaying());
    assertFalse(vibrator.isVibrating());
    // In silent mode, the service must leave ringtone null and not vibrate; normal mode is set
    // back afterwards.
    audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
    ringing = Robolectric.buildService(CallService.class).create().startCommand(0, 1);
    assertNull(ReflectionHelpers.getField(ringing.get(), "ringtone"));
    assertFalse(vibrator.isVibrating());
    audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
  }

  @Test
  public void pullToRefreshFactoryBuildsHeaderLoadingOrNothing() {
    // Type 0 gives the header layout, type 1 the loading layout, and type 2 gives null. Each
    // layout's first child shows its string.
    PullToRefreshViewFactory factory = new PullToRefreshViewFactory(app);
    View header = factory.createView(0);
    View loading = factory.createView(1);
    assertTrue(header instanceof PullToRefreshHeaderLayout);
    assertTrue(loading instanceof PullToRefreshLoadingLayout);
    assertEquals(app.getString(R.string.pull_to_refresh), ((TextView) ((ViewGroup) header).getChildAt(0)).getText().toString());
    assertEquals(app.getString(R.string.pull_loading), ((TextView) ((ViewGroup) loading).getChildAt(0)).getText().toString());
    assertNull(factory.createView(2));
  }
}
