// Stand-in for the Appnext SDK (an ad service, not rebuilt): banner sizes.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
