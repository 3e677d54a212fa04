package free.social.video.chat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.utils.a_2;

import java.util.Random;

public class NotificationHelper {
  /**
   * Posts a notification that opens SplashActivity. The number passed to a and the PendingIntent
   * request code are drawn separately, 0–19 and 1–20.
   */
  public static void showNotification(Context context) {
    int number = new Random().nextInt(20);
    String content = "I Miss you, come and video chat!";
    String title = "Pretty Girlfriend";
    a_2 nb = new a_2(context);
    nb.a(System.currentTimeMillis());
    nb.a("New messenge is coming...");
    nb.a(System.currentTimeMillis());
    nb.a(createPendingIntent(context,new Random().nextInt(20) + 1));
    nb.c(R.drawable.icon);
    nb.a(R.layout.notification_small);
    nb.b(2);
    nb.a(number, title, content, R.layout.notification_large);
  }

  private static PendingIntent createPendingIntent(Context context,int index) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra("game_tag", index);
    intent.putExtra("what", index);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // With FLAG_UPDATE_CURRENT, a repeated request code reuses the PendingIntent and replaces its
    // extras.
    return PendingIntent.getActivity(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
