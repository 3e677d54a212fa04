/*
 * Opens the activity named by the launch intent and lets six simulated seconds pass. It follows at
 * most one activity started by that screen, then prints each visible, non-empty text in the final
 * screen's view tree, depth first.
 */
package free.social.video.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher activity, runs past the splash and prints the screen then shown. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  @Test
  public void start() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // activity() loads the component class by name, so both the launch intent and the next one
    // must be explicit.
    Activity screen = Robolectric.buildActivity(activity(intent), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    Intent next = shadowOf(screen).getNextStartedActivity();
    // Only one hop is followed, so an activity started by the second screen is not shown.
    if (next != null) {
      screen = Robolectric.buildActivity(activity(next), next).setup().get();
      // idle() runs only the tasks already due, not ones posted with a delay.
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("Screen: " + screen.getClass().getSimpleName());
    print(screen.getWindow().getDecorView());
  }

  private static Class<? extends Activity> activity(Intent intent) throws Exception {
    return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
  }

  private static void print(View view) {
    // isShown() checks the view and all its ancestors, so a hidden view is skipped together with
    // its whole subtree.
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
  }
}
