/*
 * Reuses the frame grid's square, center-cropped cells but fills them with image files read from
 * disk instead of drawable resources.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of saved creations: the same square cells as the frame grid, each decoded from its path.
 */
public class CreationAdapter extends FrameAdapter {

    public ArrayList<String> imagePaths;

    public CreationAdapter(Activity activity, ArrayList<String> imagePaths) {
        // No thumbnail array is passed, so both inherited methods that would read it are
        // overridden below.
        super(activity, null, null);
        this.imagePaths = imagePaths;
    }

    /**
     * A file that cannot be decoded gives a null bitmap, which leaves the cell empty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position)));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }
}
