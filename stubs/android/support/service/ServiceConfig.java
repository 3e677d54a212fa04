// Replacement for the maker's support SDK: the service manager's settings.
package android.support.service;

import android.content.Context;

public class ServiceConfig {
    final Context context;
    final boolean debug;
    final ServiceCallback callback;

    private ServiceConfig(Builder b) {
        context = b.context;
        debug = b.debug;
        callback = b.callback;
    }

    public static class Builder {
        private Context context;
        private boolean debug;
        private ServiceCallback callback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setCallback(ServiceCallback callback) {
            this.callback = callback;
            return this;
        }

        public ServiceConfig build() {
            return new ServiceConfig(this);
        }
    }
}
