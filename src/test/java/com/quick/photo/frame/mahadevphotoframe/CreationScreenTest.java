/*
 * Robolectric checks of the creations screen. It lists the images in the external-storage folder
 * it reads, two per row, shows a note when there are none, and asks for read permission when that
 * permission is missing. Each test builds a fresh activity after setting up storage and permission
 * state.
 */
package com.quick.photo.frame.mahadevphotoframe;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import com.quick.photo.frame.mahadevphotoframe.activity.CreactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.FileOutputStream;

/** My creations, from <external storage>/<app_name>. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationScreenTest {

    private static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private CreactionActivity open(boolean granted) {
        // Granting before the build matters, because setup runs the activity's creation, and that
        // is where it checks and requests the permission.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        return Robolectric.buildActivity(CreactionActivity.class).setup().get();
    }

    @Test
    public void showsTheImagesOfTheAppFolderTwoToARow() throws Exception {
        // The three files test the extension filter: a.jpg and b.PNG count and notes.txt does not,
        // so the expected count is 2.
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Frame");
        folder.mkdirs();
        MainScreenTest.writeJpeg(new FileOutputStream(new File(folder, "a.jpg")));
        MainScreenTest.writeJpeg(new FileOutputStream(new File(folder, "b.PNG")));
        new File(folder, "notes.txt").createNewFile();

        CreactionActivity activity = open(true);
        assertEquals(2, activity.Image_list.getAdapter().getItemCount());
        // Two children show that both cells were actually laid out, not just counted.
        assertEquals(2, activity.Image_list.getChildCount());
        assertEquals(View.VISIBLE, activity.Image_list.getVisibility());
        assertEquals(View.GONE, activity.no_Image_list.getVisibility());
    }

    @Test
    public void showsOnlyTheNoteWhenThereAreNoImages() {
        // No files are written, so the folder yields nothing and only the note shows.
        CreactionActivity activity = open(true);
        assertEquals(View.GONE, activity.Image_list.getVisibility());
        assertEquals(View.VISIBLE, activity.no_Image_list.getVisibility());
    }

    @Test
    public void asksForStorageAndShowsTheNoteWhenDenied() {
        CreactionActivity activity = open(false);
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, first.requestCode);
        activity.onRequestPermissionsResult(1, READ, new int[]{PERMISSION_DENIED});
        // Getting the same request object back shows that a denial does not trigger a second
        // request.
        assertSame(first, shadowOf(activity).getLastRequestedPermission());
        assertEquals(View.VISIBLE, activity.no_Image_list.getVisibility());

        activity = open(false);
        // Granting and then reporting success still leaves the note, because this test writes no
        // images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        activity.onRequestPermissionsResult(1, READ, new int[]{PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, activity.no_Image_list.getVisibility());
    }
}
