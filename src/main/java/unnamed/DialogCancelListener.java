/*
 * Holds the start activity and the dialog for its subclasses, and dismisses the dialog on any
 * click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * Cancel in the image source dialog: closes it. The camera and gallery choices close it the same
 * way before they go on.
 */
public class DialogCancelListener implements View.OnClickListener {

    /**
     * Kept for subclasses, which launch their next screen from it.
     */
    public Main_SpleshActivity activity;
    public Dialog dialog;

    public DialogCancelListener(Main_SpleshActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
