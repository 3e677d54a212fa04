// Stand-in for the Appnext SDK (an ad service, not rebuilt): a request carries nothing.
package com.appnext.banners;

public class BannerAdRequest {
}
