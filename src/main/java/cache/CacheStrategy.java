package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The Glide disk-cache strategies the app picks per kind of image.
 */
public final class CacheStrategy {

    /** Game icons: the same URL always serves the same picture, so the source data is kept. */
    public static final DiskCacheStrategy ICON = DiskCacheStrategy.DATA;

    /** Avatars can change under the same URL; only the decoded result is kept. */
    public static final DiskCacheStrategy AVATAR = DiskCacheStrategy.RESOURCE;

    /** Everything else: Glide's own choice. */
    public static final DiskCacheStrategy STANDARD = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategy() {
    }
}
