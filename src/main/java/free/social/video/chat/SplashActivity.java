package free.social.video.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.source.AdManager;
import com.android.source.SdkInitializer;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.cache.AdListener;
import com.android.source.view.SkipView;

/**
 * Splash screen that leaves either when the polled ad closes or when the skip countdown runs out.
 */
public class SplashActivity extends AppCompatActivity {
  private long startTime;
  private SkipView skipView;

  private void setupSkipView() {
    skipView = findViewById(R.id.skipView);
    skipView.setDuration(5000);
    skipView.setProgressColor(Color.WHITE);
    skipView.setProgressLightColor(0xFF008577);
    skipView.setText("Skip");
    skipView.setTextSize(12);
    skipView.setTextColor(0xFFFF4081);
    skipView.setCountdownListener(new SkipView.CountdownListener() {
      @Override
      public void onCountdownTick(int millis, boolean countdownOver) {
        // The isFinishing check keeps finish from running a second time if the ad callback already
        // closed the screen.
        if (countdownOver && !isFinishing()) {
          startActivity(new Intent(SplashActivity.this, MainActivity.class));
          finish();
        }
      }
    });
    skipView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    skipView.setVisibility(View.VISIBLE);
    skipView.start();
  }

  @Override
  public void onBackPressed() {
    // Back and the skip button do nothing for the first 5000 ms after onCreate, the same length as
    // the skip countdown.
    if (System.currentTimeMillis() - startTime <= 5000) {
      return;
    }
    startActivity(new Intent(this, MainActivity.class));
    AdManager.getInstance().requestAd();
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);
    SdkInitializer.initRewardedVideo(this);
    // This must be set before setupSkipView runs. Left at 0, the elapsed time would always exceed
    // 5000 and back would never be blocked.
    startTime = System.currentTimeMillis();
    AdManager.getInstance().preloadAds();
    ((TextView) findViewById(R.id.version_text)).setText("1.0.4");
    AdManager.getInstance().pollAd(new AdListener() {
      @Override
      public void onAdClosed(AbstractInterstitialAdapter adapter) {
        if (isFinishing()) return;
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
      }
    });
    setupSkipView();
  }

  @Override
  protected void onDestroy() {
    if (skipView != null) {
      skipView.cancel();
    }
    super.onDestroy();
  }
}
