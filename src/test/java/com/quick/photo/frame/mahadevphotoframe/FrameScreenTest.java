/*
 * Checks that the frame picker fills a two-column grid with twelve resource thumbnails and that a
 * bound cell actually holds an image.
 */
package com.quick.photo.frame.mahadevphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import com.quick.photo.frame.mahadevphotoframe.activity.Frame_select_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The frame picker. */
@RunWith(RobolectricTestRunner.class)
public class FrameScreenTest {

    @Test
    public void showsTwelveThumbnailsTwoToARow() {
        Frame_select_Activity activity = Robolectric.buildActivity(Frame_select_Activity.class).setup().get();
        assertEquals(12, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        // Child 1 is the second cell in the first row; a non-null drawable shows the adapter bound
        // a resource to it.
        assertNotNull(((ImageView) activity.recyclerView.getChildAt(1)).getDrawable());
    }
}
