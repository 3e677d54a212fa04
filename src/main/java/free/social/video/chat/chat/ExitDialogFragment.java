/*
 * Builds an alert dialog with the exit message; OK calls finishAffinity() on the host activity,
 * closing it and the activities below it in the task that share its affinity, while Cancel has no
 * listener and just dismisses.
 */
package free.social.video.chat.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import free.social.video.chat.R;

/**
 * Asks whether to leave: OK closes all of the app's screens, Cancel just dismisses the dialog.
 */
public class ExitDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // requireActivity() throws if the fragment is no longer attached when the
                        // button is pressed.
                        requireActivity().finishAffinity();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
