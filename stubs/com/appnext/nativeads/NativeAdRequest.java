// Stand-in for the Appnext SDK (an ad service, not rebuilt): a request carries nothing.
package com.appnext.nativeads;

public class NativeAdRequest {
}
