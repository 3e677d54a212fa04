/*
 * Simulates an incoming call with a looping full-screen video, a shaking answer button, and
 * CallService, which rings and vibrates. Declining stops the service and finishes once an
 * interstitial ad closes. Answering stops the service and goes straight to CallAnswerActivity with
 * no ad. onDestroy stops the service again, so the ringing ends however the screen closes.
 */
package free.social.video.chat;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import com.android.source.AdManager;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.cache.AdListener;

public class CallRingActivity extends Activity {

    private ImageView answerButton;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_ring);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        findViewById(R.id.ring_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service is stopped on the tap itself, before the ad is requested, so ringing
                // does not continue under the ad.
                stopService(new Intent(CallRingActivity.this, CallService.class));
                AdManager.getInstance().requestAdWithCallback(new AdListener() {
                    @Override
                    public void onAdClosed(AbstractInterstitialAdapter iad) {
                        finish();
                    }
                });
            }
        });
        answerButton = findViewById(R.id.ring_answer);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopService(new Intent(CallRingActivity.this, CallService.class));
                startActivity(new Intent(CallRingActivity.this, CallAnswerActivity.class));
                finish();
            }
        });
        // The answer button starts shaking as soon as the screen is created.
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        answerButton.startAnimation(shakeAnimation);
        // The service is started after all listeners are attached, so both buttons can stop it as
        // soon as ringing begins.
        startService(new Intent(this, CallService.class));
    }


    @Override
    protected void onDestroy() {
        // stopService on a service that is not running just returns false, so repeating it after a
        // button has already stopped the service does no harm.
        stopService(new Intent(this, CallService.class));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds the same android.resource URI as CallAnswerActivity, pointing at raw resource
        // content1 by its id.
        StringBuffer buffer = new StringBuffer();
        buffer.append("android.resource://");
        buffer.append(getPackageName());
        buffer.append("/");
        buffer.append(R.raw.content1);
        videoView.setVideoURI(Uri.parse(buffer.toString()));
        videoView.start();
    }
}
