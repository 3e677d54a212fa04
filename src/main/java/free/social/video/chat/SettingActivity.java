/*
 * Shows a titled screen whose about text is the setting_about string formatted with the app's
 * label, plus an up arrow in the action bar that closes the screen.
 */
package free.social.video.chat;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen: the app has nothing to set, so it shows the app name and version.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.setting_title);
        TextView about = findViewById(R.id.setting_about);
        about.setText(getString(R.string.setting_about, getApplicationInfo().loadLabel(getPackageManager())));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home item finishes the activity but still falls through, so the superclass's result
        // is what the method returns.
        return super.onOptionsItemSelected(item);
    }
}
