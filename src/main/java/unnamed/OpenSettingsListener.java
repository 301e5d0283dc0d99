/*
 * Opens the system app-details settings page for this package, reusing the activity stored by the
 * decline listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * "Go to settings" once the user chose "don't ask again": opens this app's details page, where
 * storage can still be allowed.
 */
public class OpenSettingsListener extends DeclinePermissionListener {

    public OpenSettingsListener(Main_SpleshActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The data URI takes the form package:<name>, which the settings screen uses to choose
        // which app to show.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
