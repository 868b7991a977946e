/*
 * Shows picked images in a grid, followed by an add tile while fewer than maxCount are picked. The
 * adapter keeps the list reference passed to setImages. A tapped delete button removes from that
 * list directly and then issues the matching change notifications. Taps on the add tile go to the
 * listener given at construction, and taps on an image go to itemClickListener if set.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;

import java.util.ArrayList;
import java.util.List;

public class PickImageAdapter extends RecyclerView.Adapter<PickImageAdapter.ImageViewHolder> {

    private LayoutInflater inflater;
    private List<String> images = new ArrayList<>();
    /**
     * The limit on images; once it is reached, the add tile is no longer counted.
     */
    private int maxCount = 9;
    private OnAddClickListener addClickListener;
    protected PickImageAdapter.OnItemClickListener itemClickListener;

    public void setImages(List<String> images) {
        // Keeps the caller's list itself, so deletions here change it. No change notification is
        // sent.
        this.images = images;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    public PickImageAdapter(Context context, OnAddClickListener l) {
        inflater = LayoutInflater.from(context);
        addClickListener = l;
    }

    @Override
    public PickImageAdapter.ImageViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder sets up each tile by type.
        View rootView = inflater.inflate(R.layout.app_item_pickpic_gv_filter_image, parent, false);
        return new PickImageAdapter.ImageViewHolder(rootView);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add tile and type 2 an image.
        if (isAddPosition(position)) {
            return 1;
        }
        return 2;
    }

    private boolean isAddPosition(int position) {
        int size = images.size() == 0 ? 0 : images.size();
        // The add tile sits at index images.size(), right after the last image; with 3 images it
        // is position 3.
        return position == size;
    }

    @Override
    public int getItemCount() {
        // With a limit of 9, 3 images give 4 items, while 9 images give 9 and the add tile drops
        // out.
        if (images.size() < maxCount) {
            return images.size() + 1;
        }
        return images.size();
    }

    @Override
    public void onBindViewHolder(final PickImageAdapter.ImageViewHolder holder, int position) {
        // 判断是否最后一个 图片
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.drawable.app_ic_pickpic_addimg);
            holder.imageView.setOnClickListener(view -> onAddClick(view));
            // INVISIBLE rather than GONE keeps the add tile laid out like the image tiles.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            // The click handlers read the holder's position at click time rather than the bound
            // position, since positions shift after deletes.
            holder.deleteView.setOnClickListener((view) -> onDeleteClick(holder, view));
            String path = images.get(position);
            Glide.with(holder.itemView.getContext()).load(path).into(holder.imageView);
            // The image-click listener is attached only if itemClickListener is already set at
            // bind time.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener((view) -> onImageClick(holder, view));
            }
        }
    }

    private void onImageClick(ImageViewHolder holder, View view) {
        int index = holder.getAdapterPosition();
        itemClickListener.onClick(index, view);
    }

    /**
     * 删除图片
     */
    private void onDeleteClick(ImageViewHolder holder, View view) {
        int index = holder.getAdapterPosition();
        // Ignores taps while the holder has no adapter position.
        if (index != RecyclerView.NO_POSITION) {
            // Removes from the shared list, then notifies the removal and rebinds the following
            // rows so their positions stay current. A full grid gets its add tile back.
            boolean wasFull = images.size() >= maxCount;
            images.remove(index);
            notifyItemRemoved(index);
            // With a limit of 9 and 9 images, deleting one leaves 8, so the add tile is inserted
            // at index 8.
            if (wasFull) {
                notifyItemInserted(images.size());
            }
            // Rebinds from the removed index onward so the remaining rows get fresh position-based
            // bindings.
            notifyItemRangeChanged(index, images.size());
        }
    }

    /**
     * 点击添加
     */
    private void onAddClick(View view) {
        addClickListener.onAddClick();
    }


    /**
     * Holds the image view and the delete control, looked up once per inflated row.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            deleteView = (LinearLayout) itemView.findViewById(R.id.layout_del);
        }
    }

    /**
     * Callback for the add tile; it takes no position.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Callback for an image tap, given its adapter position and view.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
