/*
 * Lets the user pick an existing image: it closes the dialog, then starts a pick activity over
 * external images and waits for its result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * Gallery choice: closes the dialog and asks a gallery app for an image; request code 5 is the
 * branch onActivityResult copies into tempFile.
 */
public class GalleryClickListener extends DialogCancelListener {

    public GalleryClickListener(Main_SpleshActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5);
    }
}
