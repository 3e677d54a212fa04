/*
 * Plays the device's default ringtone and a repeating vibration while started, and stops both when
 * it is destroyed. CallRingActivity starts and stops it, and it offers no binding.
 */
package free.social.video.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;

public class CallService extends Service {
    private Ringtone ringtone = null;
    private Vibrator vibrator = null;

    // 启动系统彩铃
    private void startRingtone() {
        // getRingtone can return null when the URI cannot be resolved, which is why play is
        // guarded.
        ringtone = RingtoneManager.getRingtone(this, Settings.System.DEFAULT_RINGTONE_URI);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    // 停止系统彩铃
    private void stopRingtone() {
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    // 启动手机震动
    private void startVibration() {
        // The pattern is: wait 200 ms, vibrate 400 ms, wait 600 ms. Repeat index 0 loops the whole
        // pattern until cancel is called.
        long[] pattern = { 200, 400, 600 };
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, 0);
    }


    // 停止手机震动
    private void stopVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Both stop methods check for null, so destroying the service after a silent-mode start,
        // when neither was created, is fine.
        stopRingtone();
        stopVibration();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only silent mode skips the alert; in vibrate mode both the ringtone and the vibration
        // still start.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {  // 当情景模式为静音时，不处理
            startRingtone();    // 启动彩铃
            startVibration();   // 启动震动
        }
        // With START_NOT_STICKY the system does not recreate the service after killing it, so
        // ringing does not come back on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
