/*
 * Drives the start activity under Robolectric from button taps through dialogs, permission results
 * and activity results. Started intents and permission requests are read back from its shadow. The
 * static selected bitmap is cleared before each build, so one test's image cannot satisfy another
 * test's checks. The helpers set up a granted source dialog, a fixed-size JPEG whose dimensions
 * prove which image reached the frame picker, and the two denial paths of the storage prompt.
 */
package com.quick.photo.frame.mahadevphotoframe;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import com.quick.photo.frame.mahadevphotoframe.activity.CreactionActivity;
import com.quick.photo.frame.mahadevphotoframe.activity.Frame_select_Activity;
import com.quick.photo.frame.mahadevphotoframe.activity.Main_SpleshActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.FileProviderConfig;

/** The start screen, its image source dialog, the permission dialogs, rate and album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private ActivityController<Main_SpleshActivity> controller;
    private Main_SpleshActivity activity;
    private ShadowActivity shadow;

    @Before
    public void startApp() {
        Main_SpleshActivity.selectedBitmap = null;
        // Setup runs create, start and resume, so the buttons are laid out and clickable; the
        // controller is kept so the camera test can recreate this same activity.
        controller = Robolectric.buildActivity(Main_SpleshActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
    }

    /** Writes a 30x20 JPEG. */
    static void writeJpeg(OutputStream out) throws Exception {
        // Any fixed size would do, but assertFramePickerOpened checks exactly 30 and 20. The
        // stream is closed here, so callers hand it over.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private Dialog openSourceDialog() {
        // With every requested permission granted, the start button's check passes and the dialog
        // opens instead of a request.
        shadowOf(activity.getApplication()).grantPermissions(Main_SpleshActivity.permissions);
        activity.findViewById(R.id.ivstart).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void assertFramePickerOpened() {
        assertEquals(30, Main_SpleshActivity.selectedBitmap.getWidth());
        assertEquals(20, Main_SpleshActivity.selectedBitmap.getHeight());
        // The frame picker must be the next plain start, which is why nextForResult drains the
        // plain list first.
        assertEquals(Frame_select_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** The next activity started for a result; the plain list of started ones is emptied too. */
    private IntentForResult nextForResult() {
        // Otherwise the same launch would still sit in the plain list, and assertFramePickerOpened
        // would read it as the frame picker start.
        shadow.getNextStartedActivity();
        return shadow.getNextStartedActivityForResult();
    }

    @Test
    public void startScreenShowsItsButtons() {
        assertTrue(activity.findViewById(R.id.ivstart).isShown());
        assertTrue(activity.findViewById(R.id.ivalbum).isShown());
        assertTrue(activity.findViewById(R.id.rate).isShown());
        assertEquals("temp.jpg", activity.tempFile.getName());
    }

    @Test
    public void startAsksForStorageThenOffersCameraAndGallery() {
        activity.findViewById(R.id.ivstart).performClick();
        // Request code 102 with three permissions is the start screen's storage request; no grant
        // exists yet, so no dialog opens.
        assertEquals(102, shadow.getLastRequestedPermission().requestCode);
        assertEquals(3, shadow.getLastRequestedPermission().requestedPermissions.length);
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(openSourceDialog().isShowing());
    }

    @Test
    public void cancelClosesTheDialog() {
        Dialog dialog = openSourceDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cameraPhotoOpensFramePicker() throws Exception {
        // A camera activity with an image-capture filter in the default category lets the launch
        // resolve; without one, the camera choice starts nothing, as a later test shows.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
        Dialog dialog = openSourceDialog();
        dialog.findViewById(R.id.camera).performClick();
        assertFalse(dialog.isShowing());

        IntentForResult capture = nextForResult();
        assertEquals(2, capture.requestCode);
        // The output target is a content URI from the FileProvider, and its authority must match
        // the shared constant.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(FileProviderConfig.authority, output.getAuthority());
        // The photo path is set before the capture starts, and its file name carries a fixed
        // prefix.
        assertTrue(new File(activity.photoPath).getName().startsWith("ZOFTINO_"));

        // Writes the photo where the capture was told to save it.
        writeJpeg(new FileOutputStream(activity.photoPath));
        // Recreating before the result checks that the photo path survives a new activity
        // instance; the shadow must be fetched again for that instance.
        activity = controller.recreate().get();
        shadow = shadowOf(activity);
        // Delivering the capture's own intent matches request code 2, so the 30x20 file written
        // above is what must come back as the selected bitmap.
        shadow.receiveResult(capture.intent, RESULT_OK, null);
        assertFramePickerOpened();
    }

    @Test
    public void cameraDoesNothingWithoutCameraApp() {
        openSourceDialog().findViewById(R.id.camera).performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void galleryImageOpensFramePicker() throws Exception {
        openSourceDialog().findViewById(R.id.gallery).performClick();
        IntentForResult pick = nextForResult();
        assertEquals(5, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A cancelled pick must start nothing.
        shadow.receiveResult(pick.intent, RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri image = Uri.parse("content://gallery/images/1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        writeJpeg(jpeg);
        // The shadow content resolver serves these bytes for that URI, so opening it returns the
        // 30x20 JPEG.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(jpeg.toByteArray()));
        shadow.receiveResult(pick.intent, RESULT_OK, new Intent().setData(image));
        assertFramePickerOpened();
    }

    private void denyStorage(boolean rationale) {
        // The rationale flag chooses the dialog: true gives the retry prompt and false the
        // settings prompt, each answered through its positive button.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Main_SpleshActivity.storagePermission, rationale);
        activity.onRequestPermissionsResult(102, Main_SpleshActivity.permissions, new int[]{PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click work queued on the main looper, so its launch or request is recorded
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedStorageOffersRetryOrSettings() {
        denyStorage(true);
        // The retry path issues the same 102 request as the start button.
        assertEquals(102, shadow.getLastRequestedPermission().requestCode);

        denyStorage(false);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: data URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void rateOpensStorePage() {
        activity.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void albumOpensCreations() {
        activity.findViewById(R.id.ivalbum).performClick();
        assertEquals(CreactionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
