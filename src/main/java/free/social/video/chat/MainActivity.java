/*
 * Home screen with three entries: a fake video call, a fake voice call and a fake chat. Each opens
 * its screen once the ad attached through attachActivityWithListener closes. The options menu
 * opens SettingActivity, and onResume shows PromptHelper once the daily launch count exceeds 3.
 * Back opens ExitAppActivity and then closes this screen.
 */
package free.social.video.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.utils.NotificationUtils;
import android.support.utils.PromptHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.source.AdManager;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.cache.AdListener;

import free.social.video.chat.chat.RecyclerViewChatActivity;

public class MainActivity extends AppCompatActivity {

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.add) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        // Returns true for every item, so even items other than add are treated as handled.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Passes the launcher icon and the notification icon to NotificationUtils before anything
        // can post a notification from this screen.
        NotificationUtils.init(this,R.mipmap.ic_launcher,R.drawable.ic_noti);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int count = ExitAppActivity.getLaunchCount(this);
        // The prompt first appears at a count of 4, and then on every resume that day.
        if (count > 3) {
            PromptHelper.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this, ExitAppActivity.class));
        // ExitAppActivity is started first, and then super finishes this activity.
        super.onBackPressed();
    }

    /**
     * A public click handler that takes a View and routes by view id. Ids other than the three
     * entries do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video: { // 假视频通话
                AdManager.getInstance().attachActivityWithListener(MainActivity.this, new AdListener() {
                    @Override
                    public void onAdClosed(AbstractInterstitialAdapter iad) {
                        startActivity(new Intent(MainActivity.this, VideoCallActivity.class));
                    }
                });
                break;
            }
            case R.id.ll_voice: { // 假语音通话
                AdManager.getInstance().attachActivityWithListener(MainActivity.this, new AdListener() {
                    @Override
                    public void onAdClosed(AbstractInterstitialAdapter iad) {
                        startActivity(new Intent(MainActivity.this, CallRingActivity.class));
                    }
                });
                break;
            }
            case R.id.ll_chat: { // 假聊天
                AdManager.getInstance().attachActivityWithListener(MainActivity.this, new AdListener() {
                    @Override
                    public void onAdClosed(AbstractInterstitialAdapter iad) {
                        startActivity(new Intent(MainActivity.this, RecyclerViewChatActivity.class));
                    }
                });
                break;
            }
        }
    }
}
