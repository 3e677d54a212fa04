/*
 * Shows the exit screen and holds static counters in the "web_config" preferences: a per-day
 * launch count with the time of the last launch, and a video counter. The screen shows the stored
 * launch count. Both the back key and the exit button open ExitDialogFragment.
 */
package free.social.video.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.source.AdManager;

import free.social.video.chat.chat.ExitDialogFragment;

import java.util.Calendar;

public class ExitAppActivity extends AppCompatActivity {

    /**
     * Counts launches per day. With count 2 from the 5th, another launch on the 5th stores 3, and
     * one on the 6th stores 1. The whole date is compared, so the 5th of March and the 5th of April
     * are different days.
     */
    public static void recordLaunch(Context context) {
        // The stored time defaults to 0, which falls in a long-past year, so the very first launch
        // stores a count of 1.
        boolean isToday = isSameDay(getLastLaunchTime(context));
        if (isToday) {
            saveLaunchCount(context, getLaunchCount(context) + 1);
        } else {
            saveLaunchCount(context, 1);
        }
        // The time is saved after the count, so the next call compares against this launch.
        saveLaunchTime(context, System.currentTimeMillis());
    }

    /**
     * 判断与当前日期是否为同一日（比较年、月、日）
     */
    public static boolean isSameDay(long lastDay) {
        // Both calendars use the default time zone, so days are split at local midnight.
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastDay);
        return now.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 存储启动次数
     */
    public static void saveLaunchCount(Context context, int count) {
        // apply writes to disk in the background, but a read right after it in the same process
        // already sees the new value.
        context.getSharedPreferences("web_config", MODE_PRIVATE).edit()
                .putInt("count", count).apply();
    }

    /**
     * 存储启动时间
     */
    public static void saveLaunchTime(Context context, long time) {
        context.getSharedPreferences("web_config", MODE_PRIVATE).edit()
                .putLong("time", time).apply();
    }

    /**
     * 获取启动次数
     */
    public static int getLaunchCount(Context context) {
        return context.getSharedPreferences("web_config", MODE_PRIVATE).getInt("count", 0);
    }

    /**
     * 获取启动时间
     */
    public static long getLastLaunchTime(Context context) {
        return context.getSharedPreferences("web_config", MODE_PRIVATE).getLong("time", 0);
    }

    /**
     * 获取视频计数（VideoActivity 按它选视频）
     */
    public static int getCounter(Context context) {
        return context.getSharedPreferences("web_config", MODE_PRIVATE).getInt("counter", 0);
    }

    /**
     * 视频计数加一
     */
    public static void updateCounter(Context context) {
        context.getSharedPreferences("web_config", MODE_PRIVATE).edit()
                .putInt("counter", getCounter(context) + 1).apply();
    }

    @Override
    public void onBackPressed() {
        ExitDialogFragment dialogFragment = new ExitDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "exit");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        TextView textView = findViewById(R.id.count_text);
        // This is the last stored count, which may belong to an earlier day if the app has not
        // been launched since.
        textView.setText(""+getLaunchCount(getApplicationContext()));
        findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit button goes through onBackPressed, so both paths open the same dialog.
                onBackPressed();
            }
        });
        AdManager.getInstance().attachActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
