/*
 * Gates the start button: the image source dialog opens only when the storage check reports the
 * permission already held. Otherwise that check asks for it, and this tap opens no dialog.
 */
package unnamed;

import android.view.View;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * Start button: asks for storage first; once granted, offers camera or gallery.
 */
public class StartClickListener implements View.OnClickListener {

    public Main_SpleshActivity activity;

    public StartClickListener(Main_SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            Main_SpleshActivity.showImageSourceDialogFrom(activity);
        }
    }
}
