/*
 * Backs a two-column grid of square, center-cropped image cells. Each holder wraps a bare
 * ImageView built in code, with no layout file, and binding sets the drawable resource at that
 * position. Subclasses keep the cell shape and replace the data source.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of frame thumbnails, one image per cell. The names may be null and are not shown.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public int[] thumbnails;

    public FrameAdapter(Activity activity, int[] thumbnails, ArrayList<String> frameNames) {
        this.activity = activity;
        this.thumbnails = thumbnails;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cell height is fixed when the holder is created, from the parent's width at that moment;
        // integer division turns a 1081-pixel-wide parent into 540-pixel cells.
        ImageView imageView = new ImageView(activity);
        // Square cells: half the width of the two-column grid.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getWidth() / 2));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the view.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(thumbnails[position]);
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }
}
