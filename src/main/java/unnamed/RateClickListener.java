package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

/**
 * Rate button: opens this app's page in the store app.
 */
public class RateClickListener implements View.OnClickListener {

    /**
     * The held activity both launches the store intent and supplies the package name put into the
     * link.
     */
    public Main_SpleshActivity activity;

    public RateClickListener(Main_SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The store link is built from the running app's package name; startActivity throws
        // ActivityNotFoundException when no installed app handles the market scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
