/*
 * Shared helpers: a log tag built once when the class loads, and a check that turns the package
 * manager's lookup failure into false.
 */
package com.android.source.ads2;

import android.content.Context;
import android.content.pm.PackageManager;

import free.social.video.chat.ParamHelper;

public class AppUtils {
    public static final String logTag = ParamHelper.withParams("");

    /** Whether the package manager knows the context's own app. */
    public static boolean hasKnownApp(Context context) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
