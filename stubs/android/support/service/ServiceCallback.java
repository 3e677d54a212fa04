// Replacement for the maker's support SDK: what the service manager calls back into.
package android.support.service;

public interface ServiceCallback {
    void reloadConfig();

    void startDaemon();
}
