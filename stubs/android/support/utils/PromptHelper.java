// Replacement for the maker's support SDK: shows its prompt (rate the app) dialog.
package android.support.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class PromptHelper {
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Please rate it!")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
