/*
 * Shows the images found in a folder named after the app on external storage, in a two-column
 * grid, or a "no images" text when none are found or read permission is refused. onCreate wires
 * the views and calls checkPermissionAndLoad. That method loads at once when permission is already
 * held or the device is below API M, and otherwise asks for it. onRequestPermissionsResult then
 * either loads or shows the empty text. Loading works on the shared static
 * ImageFolderScanner.imagePaths list and hands it to a CreationAdapter.
 */
package com.quick.photo.frame.mahadevphotoframe.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quick.photo.frame.mahadevphotoframe.R;

import java.io.File;
import java.util.Collections;

import unnamed.CreationAdapter;
import unnamed.ImageFolderScanner;

public class CreactionActivity extends AppCompatActivity {

    // Declaring Your View and Variables

    public RecyclerView Image_list;
    public TextView no_Image_list;
    public CreationAdapter adapter;

    /**
     * The shared static list is cleared before the scan, so calling this again does not pile
     * duplicate paths on top of old ones. It is reversed after the scan, and the same list object
     * goes to a new CreationAdapter on each call.
     */
    public final void loadImages(){
        ImageFolderScanner.imagePaths.clear();
        ImageFolderScanner.scanFolder(new File(Environment.getExternalStorageDirectory().toString() + "/" +getString(R.string.app_name)));
        Collections.reverse(ImageFolderScanner.imagePaths);
        // An empty result hides the grid, shows the text instead, and returns before any adapter
        // is created, so the grid keeps whatever adapter it had before.
        if (ImageFolderScanner.imagePaths == null || ImageFolderScanner.imagePaths.size() <= 0) {
            Image_list.setVisibility(View.GONE);
            no_Image_list.setVisibility(View.VISIBLE);
            return;
        }
        Image_list.setVisibility(View.VISIBLE);
        no_Image_list.setVisibility(View.GONE);
        adapter = new CreationAdapter(this, ImageFolderScanner.imagePaths);
        Image_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Request code 1 must match the check in onRequestPermissionsResult. Below API M runtime
     * permissions don't apply, so loading goes ahead directly.
     */
    public final void checkPermissionAndLoad(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }else
            loadImages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creaction_activity);

        Image_list = findViewById(R.id.Image_list);
        no_Image_list = findViewById(R.id.no_Image_list);
        Image_list.setHasFixedSize(true);

        Image_list.setLayoutManager(new GridLayoutManager(this, 2));

        checkPermissionAndLoad();

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled. An empty grantResults array, as from an interrupted
        // request, leaves both views as they are.
        if (requestCode == 1 && grantResults.length > 0) {
            // On denial the "no images" text shows.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Image_list.setVisibility(View.GONE);
                no_Image_list.setVisibility(View.VISIBLE);
            }
        }

    }
}
