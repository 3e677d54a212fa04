// Replacement for the maker's support SDK: a notification builder with collapsed and expanded
// custom layouts, each showing the title in android.R.id.title and the text in android.R.id.text1.
package android.support.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public class a_2 {
    private static final String CHANNEL_ID = "support_notify";
    private final Context context;
    private long when;
    private String ticker;
    private PendingIntent intent;
    private int icon;
    private int layout;
    private int priority;

    public a_2(Context context) {
        this.context = context;
    }

    public void a(long when) {
        this.when = when;
    }

    public void a(String ticker) {
        this.ticker = ticker;
    }

    public void a(PendingIntent intent) {
        this.intent = intent;
    }

    public void c(int icon) {
        this.icon = icon;
    }

    public void a(int layout) {
        this.layout = layout;
    }

    public void b(int priority) {
        this.priority = priority;
    }

    public void a(int id, String title, String content, int expandedLayout) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setWhen(when).setTicker(ticker).setContentIntent(intent).setAutoCancel(true)
                .setSmallIcon(icon != 0 ? icon : NotificationUtils.notificationIcon)
                .setPriority(priority)
                .setCustomContentView(views(layout, title, content))
                .setCustomBigContentView(views(expandedLayout, title, content));
        nm.notify(id, builder.build());
    }

    private RemoteViews views(int layoutId, String title, String content) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setTextViewText(android.R.id.title, title);
        views.setTextViewText(android.R.id.text1, content);
        return views;
    }
}
