/*
 * Starts the saved-creations screen when the album button is tapped, using an explicit intent
 * built from the held start activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quick.photo.frame.mahadevphotoframe.activity.CreactionActivity;
import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * Album button: opens the list of saved creations.
 */
public class AlbumClickListener implements View.OnClickListener {

    /**
     * Used only as the context for the intent and as the caller of startActivity.
     */
    public Main_SpleshActivity activity;

    public AlbumClickListener(Main_SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CreactionActivity.class));
    }
}
