/*
 * Starts Glide loads of a url into an ImageView; without a context it uses the view's own. The
 * radius overload crops the image to fill the view, then rounds its corners.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        load(view.getContext(), url, view);
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Loads with rounded corners of radiusDp.
     */
    public static void load(Context context, String url, ImageView view, int radiusDp) {
        // CenterCrop runs before RoundedCorners, so the corners round the cropped image; the
        // radius is in dp, e.g. 8dp at density 3 becomes 24px.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(AppUtils.dp2px(radiusDp)))
                .into(view);
    }
}
