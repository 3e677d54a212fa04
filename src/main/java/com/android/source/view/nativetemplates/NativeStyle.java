package com.android.source.view.nativetemplates;

/**
 * Look of a native ad view; the background is a colour resource id.
 */
public class NativeStyle {

    private final int backgroundColor;

    private NativeStyle(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        private int backgroundColor;

        public Builder setBackgroundColor(int colorRes) {
            backgroundColor = colorRes;
            return this;
        }

        public NativeStyle build() {
            return new NativeStyle(backgroundColor);
        }
    }
}
