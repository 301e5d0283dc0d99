/*
 * Handles the rationale's positive button by running the start activity's storage check again,
 * which issues a new permission request.
 */
package unnamed;

import android.content.DialogInterface;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * "Yes" in the storage rationale: asks for the permissions again.
 */
public class RetryPermissionListener extends DeclinePermissionListener {

    public RetryPermissionListener(Main_SpleshActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkStoragePermission();
    }
}
