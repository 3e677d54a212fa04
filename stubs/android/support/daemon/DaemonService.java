// Replacement for the maker's support SDK: a service that runs onWork() at once, then every short
// interval while the device is interactive and every long interval otherwise.
package android.support.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

public abstract class DaemonService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable work = new Runnable() {
        public void run() {
            onWork();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            handler.postDelayed(this, pm.isInteractive() ? getShortInterval() : getLongInterval());
        }
    };

    public abstract void onWork();

    public abstract void onServiceStart();

    public abstract void onServiceStop();

    public abstract long getShortInterval();

    public abstract long getLongInterval();

    @Override
    public void onCreate() {
        super.onCreate();
        onServiceStart();
        handler.post(work);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(work);
        onServiceStop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
