/*
 * Sets up the app once per process. It runs ChatInitializer, then the SDKs, then the daemon. On
 * Android 9 and later, WebView gets its own data directory in every process, because that step
 * runs before the main-process check. Analytics, ads and the service library are set up only in
 * the main process. The ad config combines a key from the "adconfig" preferences with text from
 * res/raw/config, and reloadConfig reapplies it with the cached text when the service library
 * calls back.
 */
package free.social.video.chat;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.support.analytics.AnalyticsTracker;
import android.support.daemon.DaemonConfig;
import android.support.daemon.DaemonStarter;
import android.support.service.ServiceCallback;
import android.support.service.ServiceConfig;
import android.support.service.ServiceManager;
import android.webkit.WebView;

import com.android.source.AdManager;
import com.android.source.AdPool;
import com.android.source.SdkInitializer;

import free.social.video.chat.chat.core.setup.ChatInitializer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ChatApplication extends Application implements ServiceCallback {

    /**
     * Raw config text cached by initSdks in the main process only, so reloadConfig can reuse it
     * without reading the resource again.
     */
    private String configText;

    /**
     * Reads the resource line by line and appends a newline after each line, so a resource "a\nb"
     * comes back as "a\nb\n". Any exception returns an empty string, and try-with-resources closes
     * the stream either way.
     */
    public static String readRawResource(Context context, int id) {
        // 获取res/raw目录下的输入流
        try (InputStream is = context.getResources().openRawResource(id)) {
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer("");
            String temp;
            // 一行一行读取
            while ((temp = br.readLine()) != null) {
                sb.append(temp).append("\n");
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private void initSdks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setWebViewDataDirectory(this);
        }
        // From here on, only the main process continues; other processes keep just the WebView
        // directory setup.
        if (!SdkInitializer.isMainProcess(getApplicationContext())) {
            return;
        }
        AnalyticsTracker.getInstance().init(this);
        registerActivityLifecycleCallbacks(AdManager.getInstance().getEventTracker());
        registerActivityLifecycleCallbacks(AnalyticsTracker.getInstance().getLifecycleCallbacks());
        AdPool pool = new AdPool();
        pool.context = this;
        pool.remoteDisabled = false;
        SdkInitializer.init(pool);
        SharedPreferences srcPref = getSharedPreferences("adconfig", Context.MODE_PRIVATE);
        // A missing key is read as an empty string and passed on unchanged.
        String key = srcPref.getString("keyname", "");
        configText = readRawResource(this, R.raw.config);
        AdManager.getInstance().loadConfig(key, configText);
        ServiceConfig.Builder configurator = new ServiceConfig.Builder();
        configurator.setContext(this);
        configurator.setDebug(false);
        configurator.setCallback(this);
        ServiceManager.init(configurator.build());
    }

    @Override
    public void reloadConfig() {
        SharedPreferences srcPref = getSharedPreferences("adconfig", Context.MODE_PRIVATE);
        String key = srcPref.getString("keyname", "");
        AdManager.getInstance().loadConfig(key, configText);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ChatInitializer.init(this);
        initSdks();
        // startDaemon sits outside initSdks' main-process check, so it runs in every process this
        // application starts.
        startDaemon();
    }

    @Override
    public void startDaemon() {
        // Runs KeepService as the daemon's worker service.
        DaemonStarter.start(this, KeepService.class);
        DaemonConfig.debug = false;
    }


    // 安卓9及以上，非主进程的WebView使用单独的数据目录
    public void setWebViewDataDirectory(Context context){
        // Android 9 and later do not let several processes share one WebView data directory, so
        // each non-main process adds its own process name as a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = findProcessName(context);
            if (!context.getPackageName().equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds this process's name by matching its pid against the running app processes. Returns
     * null when context is null or no entry matches.
     */
    public String findProcessName(Context context) {
        if (context == null) return null;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
