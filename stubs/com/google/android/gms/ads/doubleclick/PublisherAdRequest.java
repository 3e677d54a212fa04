// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an Ad Manager request carries nothing.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

public class PublisherAdRequest extends AdRequest {
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
