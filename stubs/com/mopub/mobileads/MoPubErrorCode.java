// Stand-in for the MoPub SDK (an ad service, not rebuilt): an error's code and message.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    UNSPECIFIED(0, "Unspecified error");

    private final int intCode;
    private final String message;

    MoPubErrorCode(int intCode, String message) {
        this.intCode = intCode;
        this.message = message;
    }

    public int getIntCode() {
        return intCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
