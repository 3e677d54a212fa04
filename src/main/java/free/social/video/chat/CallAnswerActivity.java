/*
 * Runs the in-call screen of a simulated call. It loops a full-screen video from the app's raw
 * resources and shows an mm:ss timer that counts up once per second from when the screen opens.
 * Both buttons ask AdManager for an interstitial and act only when it closes: hang-up finishes,
 * and the video button opens VideoActivity and then finishes. Each creation also records a launch
 * through ExitAppActivity, which feeds the daily launch count that other screens read. Back
 * presses are ignored, so only the buttons leave this screen.
 */
package free.social.video.chat;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.source.AdManager;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.cache.AdListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CallAnswerActivity extends AppCompatActivity {

    private Runnable tickRunnable;
    private TextView timeText;
    private VideoView videoView;
    private Handler timerHandler;
    /**
     * Starts at zero and grows by 1000 on each tick, so the first value shown is 00:01.
     */
    private long elapsedMillis;

    /**
     * Builds a chain of ticks on a main-thread Handler. Each tick reposts itself one second later,
     * so the chain keeps running until onDestroy clears the handler's queue.
     */
    private void startTimer() {
        timerHandler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                elapsedMillis += 1000;
                // The elapsed milliseconds are formatted as if they were a Date. With UTC set,
                // 75000 ms prints 01:15. Because mm only covers minutes within an hour, the
                // display wraps back to 00:00 after 59:59.
                SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
                // 按时长显示，不受本地时区偏移影响
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                timeText.setText(dateFormat.format(new Date(elapsedMillis)));
                // Reposting from inside run keeps the timer going; nothing else schedules later
                // ticks.
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.postDelayed(tickRunnable, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_answer);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        timeText = findViewById(R.id.time_text);
        startTimer();
        findViewById(R.id.hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hang-up waits for the ad: the activity finishes only inside onAdClosed.
                AdManager.getInstance().requestAdWithCallback(new AdListener() {
                    @Override
                    public void onAdClosed(AbstractInterstitialAdapter iad) {
                        finish();
                    }
                });
            }
        });
        findViewById(R.id.video_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().requestAdWithCallback(new AdListener() {
                    @Override
                    public void onAdClosed(AbstractInterstitialAdapter iad) {
                        startActivity(new Intent(CallAnswerActivity.this, VideoActivity.class));
                        finish();
                    }
                });
            }
        });
        videoView = findViewById(R.id.video_view);
        // Looping is set in the prepared callback because the MediaPlayer is only available once
        // the VideoView has prepared the URI given in onResume.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        // Each creation of this screen adds one to today's launch count.
        ExitAppActivity.recordLaunch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            // Clearing every queued callback stops the tick chain, so no tick touches timeText
            // after the activity is destroyed.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video is set and started in onResume, so playback starts again each time the screen
        // returns to the foreground.
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.content1;
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();
    }

    /**
     * Left empty so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }
}
