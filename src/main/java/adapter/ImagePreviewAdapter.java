/*
 * Pages through a list of game images in a view pager, with one zoomable photo view per page.
 * instantiateItem inflates a page, starts a Glide load with a loading indicator, and returns the
 * page view itself as the page key. isViewFromObject compares that key by identity, and
 * destroyItem removes the same view from the container. A tap on any photo closes the hosting
 * activity with a fade.
 */
package adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.ui.activity.ImagePreviewActivity;
import com.ixtero.android.ui.widget.LoadingView;
import com.ixtero.android.ui.widget.photoview.PhotoView;

import com.bumptech.glide.request.target.Target;

import java.util.List;

import photoview.OnPhotoTapListener;

import com.bumptech.glide.load.engine.GlideException;

public class ImagePreviewAdapter extends PagerAdapter implements OnPhotoTapListener {

    /**
     * Holds the page the pager last reported as primary through setPrimaryItem.
     */
    private View           currentView;
    private List<GameImageInfo> images;
    /**
     * Used both for inflation and as the hosting activity, so it must be an ImagePreviewActivity
     * for taps to work.
     */
    private Context        context;

    public ImagePreviewAdapter(Context context, List<GameImageInfo> images) {
        this.images = images;
        this.context = context;
    }

    /**
     * Casts the context to the preview activity, finishes it, and replaces the default transition
     * with a fade in and out.
     */
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        ((ImagePreviewActivity) context).finish();
        ((ImagePreviewActivity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list passed in, so that list must be non-null.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(com.ixtero.android.R.layout.app_item_photoview, container, false);
        LoadingView loadingView = (LoadingView) view.findViewById(com.ixtero.android.R.id.pb_bar);
        PhotoView photoView = (PhotoView) view.findViewById(com.ixtero.android.R.id.pv);

        GameImageInfo info = images.get(position);
        photoView.setOnPhotoTapListener(this);
        // The indicator shows from the start of each load and is hidden in both listener
        // callbacks, on success and on failure.
        loadingView.setVisibility(View.VISIBLE);

        Glide.with(context).load(info.getImgUrl())
                .placeholder(com.ixtero.android.R.drawable.app_img_default_image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource,
                                      Object model,
                                      Target<Drawable> target,
                                      com.bumptech.glide.load.DataSource dataSource,
                                      boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);

                        // Returning false lets Glide still set the image on the photo view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e,
                                      Object model,
                                      Target<Drawable> target,
                                      boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);

                        // Returning false leaves the failure handling to Glide.
                        return false;
                    }
                }).into(photoView);

        // The page is added to the container before it is returned, as PagerAdapter requires of
        // instantiateItem.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

}
