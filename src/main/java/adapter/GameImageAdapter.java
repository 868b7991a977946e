/*
 * Shows game images at a fixed height of 180dp, with a width that keeps each image's aspect ratio.
 * The first time a URL is seen, the bitmap is fetched once to measure it. The resulting display
 * size is cached by URL, and the image is loaded again at that size with rounded corners and a
 * placeholder. A map from each holder to its bound URL keeps a late measurement from drawing into
 * a row that has since been rebound.
 */
package adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.ui.binding.GameImageHolder;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameImageInfo;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class GameImageAdapter extends BindingAdapter<GameImageInfo, GameImageHolder> {

    // 图片地址 -> 显示尺寸（宽、高）
    private HashMap<String, int[]> imageSizeCache = new HashMap<>();

    // 列表项 -> 当前绑定的图片地址
    private HashMap<GameImageHolder, String> boundUrls = new HashMap<>();

    @Override
    public void bindItem(GameImageHolder holder, GameImageInfo item, int position) {
        if (item == null) return;
        // Recorded before loading so the async callback can check the holder still shows this URL.
        // An empty URL is recorded too, which stops a pending draw for the old one.
        boundUrls.put(holder, item.getImgUrl());
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            loadImage(holder, item);
        }
        // Only the last row shows its divider.
        holder.divider.setVisibility(position == (getItemCount() - 1) ? View.VISIBLE : View.GONE);
    }


    private void loadImage(GameImageHolder holder, GameImageInfo item) {
        // A cached size skips the measuring fetch and draws at once.
        if (imageSizeCache != null && imageSizeCache.containsKey(item.getImgUrl())) {
            int[] s = imageSizeCache.get(item.getImgUrl());
            showImage(holder, item.getImgUrl(), s);
            return;
        }
        Glide.with(getContext())
                .asBitmap()
                .load(item.getImgUrl())
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // 固定高度，按原图比例计算宽度
                        int fixedH = AppUtils.dp2px(180);
                        int newH = fixedH;
                        // Width follows from the ratio: a 1000×500 image gives r = 0.5, so width =
                        // 180dp in pixels / 0.5, twice the height. Items of type 1 are then
                        // narrowed by another 10dp.
                        float r = (float) h / w;
                        int newW = (int) (fixedH / r);
                        if (item.getType() == 1) {
                            newW = newW - AppUtils.dp2px(10);
                        }
                        // The original pixel size is stored on the item.
                        item.setH(h);
                        item.setW(w);
                        int[] s = new int[]{newW, newH};
                        if (imageSizeCache != null) {
                            imageSizeCache.put(item.getImgUrl(), s);
                        }
                        // Draws only if the holder is still bound to the same URL. Otherwise the
                        // size is just cached for later binds.
                        if (TextUtils.equals(boundUrls.get(holder), item.getImgUrl())) {
                            showImage(holder, item.getImgUrl(), s);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * Reloads with the computed size as an override, a data disk cache, a placeholder and 20px
     * rounded corners.
     */
    private void showImage(GameImageHolder holder, String url, int[] s) {
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(s[0], s[1])
                .placeholder(R.drawable.app_img_default_image)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20)))
                .into(holder.imageView);
    }

}
