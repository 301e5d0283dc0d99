/*
 * Closes the storage rationale dialog and does nothing more; the retry and settings listeners
 * extend it to reuse the stored activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * "No" in the storage rationale: closes the dialog without asking again.
 */
public class DeclinePermissionListener implements DialogInterface.OnClickListener {

    public Main_SpleshActivity activity;

    public DeclinePermissionListener(Main_SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
