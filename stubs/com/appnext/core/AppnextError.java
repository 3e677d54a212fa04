// Stand-in for the Appnext SDK (an ad service, not rebuilt): an error; Appnext's error code is its message.
package com.appnext.core;

public class AppnextError {
    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
