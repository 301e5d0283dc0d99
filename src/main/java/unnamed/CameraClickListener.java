/*
 * Extends the dialog-closing listener, so the camera choice first dismisses the dialog and then
 * hands the activity to the start activity's static camera launcher.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * Camera choice: closes the dialog and takes a photo (request code 2).
 */
public class CameraClickListener extends DialogCancelListener {

    public CameraClickListener(Main_SpleshActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Main_SpleshActivity.launchCamera(activity);
    }
}
