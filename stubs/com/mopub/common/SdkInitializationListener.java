// Stand-in for the MoPub SDK (an ad service, not rebuilt): told when initialisation is done.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
