/*
 * Home screen that gets a photo from the camera or the gallery, decodes it into the static
 * selectedBitmap and opens Frame_select_Activity. Button and dialog taps are handled by separate
 * listener classes that receive this activity. The static helpers showImageSourceDialogFrom and
 * launchCamera give those listeners access to the instance methods. A camera shot is written to a
 * timestamped file shared through a FileProvider (request code 2), while a gallery pick (request
 * code 5) is first copied into tempFile. A denied permission leads to either a retry dialog or a
 * go-to-settings dialog.
 */
package com.quick.photo.frame.mahadevphotoframe.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quick.photo.frame.mahadevphotoframe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AlbumClickListener;
import unnamed.CameraClickListener;
import unnamed.DeclinePermissionListener;
import unnamed.DialogCancelListener;
import unnamed.FileProviderConfig;
import unnamed.GalleryClickListener;
import unnamed.OpenSettingsListener;
import unnamed.RateClickListener;
import unnamed.RetryPermissionListener;
import unnamed.StartClickListener;

public class Main_SpleshActivity extends Activity {

    /**
     * All three are requested together with code 102, but checkStoragePermission and
     * showPermissionRationale only test storagePermission, the first entry.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Same object as this; it serves as the context for the dialogs in showPermissionRationale.
     */
    public Activity activity = this;

    public ImageView startButton,albumButton;

    public File tempFile;

    /**
     * Static hand-off for the decoded photo, set just before Frame_select_Activity is started. It
     * is null until a photo is picked, and it becomes null again whenever BitmapFactory cannot
     * decode the file.
     */
    public static Bitmap selectedBitmap = null;


    /**
     * Returns true only when write storage is already granted. Otherwise it requests all three
     * permissions and returns false at once, so the caller must not go on; the answer arrives
     * later through onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {

        if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 102);
            return false;
        }
        return true;
    }

    /**
     * Builds an untitled dialog with a transparent window background, so only the layout's own
     * shape shows. Because it is not cancelable, back presses and outside taps don't close it.
     * Each of the three listeners receives mDialog so it can act on it.
     */
    public final void showImageSourceDialog() {
        final Dialog mDialog = new Dialog(Main_SpleshActivity.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.image_select_dialog);

        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        ImageView iv_camera = mDialog.findViewById(R.id.camera);
        ImageView iv_gallery = mDialog.findViewById(R.id.gallery);

        tvCancel.setOnClickListener(new DialogCancelListener(this, mDialog));

        iv_camera.setOnClickListener(new CameraClickListener(this, mDialog));

        iv_gallery.setOnClickListener(new GalleryClickListener(this, mDialog));
        mDialog.show();

    }

    /**
     * Static bridge so the listener classes can reach the instance method.
     */
    public static void showImageSourceDialogFrom(Main_SpleshActivity activity) {
        activity.showImageSourceDialog();
    }

    public static void launchCamera(Main_SpleshActivity activity) {
        activity.dispatchTakePictureIntent();
    }

    public String photoPath;

    /**
     * The name is ZOFTINO_ plus a yyyyMMddHHmmss timestamp, and createTempFile adds random digits
     * before ".jpg", so two calls in the same second still give distinct files. If
     * getExternalFilesDir returns null, createTempFile falls back to the system temp directory.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "ZOFTINO_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Kept for request code 2, where the camera has written the picture to this path; saved
        // with the instance state, as the activity may be recreated while the camera is open.
        photoPath = file.getAbsolutePath();
        return file;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the start of onCreate.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here and leave selectedBitmap as it was.
        if (resultCode != RESULT_OK) return;

        if (2 == requestCode) {
            // Decodes the full-size file that the camera filled through EXTRA_OUTPUT; the data
            // intent is not read for this request code.
            selectedBitmap = BitmapFactory.decodeFile(photoPath);
            startActivity(new Intent(Main_SpleshActivity.this, Frame_select_Activity.class));

        } else if (3 == requestCode) {
            String imagePath = data.getStringExtra("image-path");
            if (imagePath == null) return;
        } else if (requestCode == 5) {
            // The gallery returns a content URI; copying it into tempFile lets BitmapFactory
            // decode from a plain path. On any exception a message shows and the frame screen is
            // not opened.
            try {
                Uri selectedImage = data.getData();
                InputStream selectedInput = getContentResolver().openInputStream(selectedImage);
                FileOutputStream fos = new FileOutputStream(tempFile);
                copyStream(selectedInput, fos);
                fos.close();
                selectedInput.close();
                selectedBitmap = BitmapFactory.decodeFile(tempFile.getPath());
                startActivity(new Intent(Main_SpleshActivity.this, Frame_select_Activity.class));

            } catch (Exception e) {
                Toast.makeText(this, "Image can't be opened, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Copies in 1 KB chunks until read returns -1, writing only bytesRead bytes each time. For
     * example, a 2,348-byte stream goes out as 1024, 1024 and 300 bytes, with no padding. Neither
     * stream is flushed or closed here; the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Restores the camera target path when the activity is recreated while the camera app is
        // in front. Without it, request code 2 would decode a null path.
        if (savedInstanceState != null) photoPath = savedInstanceState.getString("photoPath");
        startButton = findViewById(R.id.ivstart);
        albumButton = findViewById(R.id.ivalbum);


        albumButton.setOnClickListener(new AlbumClickListener(this));

        startButton.setOnClickListener(new StartClickListener(this));

        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));

        // tempFile is temp.jpg at the root of external storage when that is mounted, otherwise in
        // the internal files directory. Every gallery pick overwrites it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp.jpg");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is shown. Only the
        // first result is checked, which for request 102 is WRITE_EXTERNAL_STORAGE.
        if (grantResults.length <= 0) {
            return;
        }
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale();
        }
    }

    public void showPermissionRationale() {
        // True after a plain denial, so the dialog offers to ask again. False once the system will
        // no longer show the prompt, so the dialog offers the app settings screen instead, where
        // the permission can still be granted.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, storagePermission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.permission_denied));
            builder.setMessage(getString(R.string.permission_storage_save));
            builder.setPositiveButton(getString(R.string.yes), new RetryPermissionListener(this));
            builder.setNegativeButton(getString(R.string.no), new DeclinePermissionListener(this));
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.permission_denied));
            builder.setMessage(getString(R.string.permission_storage_save_settings));
            builder.setPositiveButton(getString(R.string.goToSettings), new OpenSettingsListener(this));
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        }
    }

    public final void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra("android.intent.extra.finishOnCompletion", true);
        // A null result means no app handles image capture; the method then ends without any
        // message.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = createImageFile();
                if (photoFile == null) return;
            } catch (IOException ex) {
                Toast.makeText(this, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Throws IllegalArgumentException if no FileProvider with this authority is declared,
            // or if its paths do not cover the pictures directory. The content URI lets the camera
            // app write the file.
            Uri photoURI = FileProvider.getUriForFile(this, FileProviderConfig.authority, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Request code 2 selects the photoPath branch in onActivityResult.
            startActivityForResult(takePictureIntent, 2);
        }
    }

}
