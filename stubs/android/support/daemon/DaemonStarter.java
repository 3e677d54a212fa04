// Replacement for the maker's support SDK: starts the keep-alive daemon service.
package android.support.daemon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class DaemonStarter {
    public static void start(Context context, Class<? extends Service> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }
}
