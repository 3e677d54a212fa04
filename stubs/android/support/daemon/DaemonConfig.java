// Replacement for the maker's support SDK: the daemon's debug flag.
package android.support.daemon;

public class DaemonConfig {
    public static boolean debug;
}
