/*
 * Presents twelve frame thumbnails in a two-column grid through a FrameAdapter. onCreate hands the
 * adapter this activity, the static thumbnails array and the frameNames field.
 */
package com.quick.photo.frame.mahadevphotoframe.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quick.photo.frame.mahadevphotoframe.R;

import java.util.ArrayList;

import unnamed.FrameAdapter;

public class Frame_select_Activity extends Activity {

    public RecyclerView recyclerView;
    public FrameAdapter adapter;
    public ArrayList<String> frameNames;

    /**
     * Drawable ids of the twelve thumbnails passed to FrameAdapter. Being static, they are
     * reachable without an instance of this activity.
     */
    public static int[] thumbnails = { R.drawable.thum1, R.drawable.thum2,
            R.drawable.thum3, R.drawable.thum4, R.drawable.thum5,
            R.drawable.thum6, R.drawable.thum7, R.drawable.thum8,
            R.drawable.thum9, R.drawable.thum10, R.drawable.thum11,
            R.drawable.thum12};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_activity);


        recyclerView = findViewById(R.id.recycleview);
        adapter = new FrameAdapter(Frame_select_Activity.this, thumbnails, frameNames);
        // Two columns, matching the grid used for saved creations.
        GridLayoutManager manager= new GridLayoutManager(Frame_select_Activity.this,2);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }
}
