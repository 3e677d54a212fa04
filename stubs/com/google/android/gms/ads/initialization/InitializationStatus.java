// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what initialisation reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
