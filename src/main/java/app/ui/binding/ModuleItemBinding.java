/*
 * Binds one home page module row: a title, a banner container and image, a video frame and player
 * view, a background view and a list view of type HomeAppListHView. bind finds these seven views
 * in that order and constructs the binding only if each is present. Both the banner and the video
 * views are required, so the layout must declare both. The first missing view makes bind throw a
 * NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;
import com.ixtero.android.ui.widget.RatioLayout;
import com.ixtero.android.ui.widget.container.HomeAppListHView;
import com.ixtero.android.ui.widget.player.JZVideoPlayer;

/**
 * Binds R.layout.app_item_home_module: one module of the home page (HomeModuleListView): title, banner or video, games.
 */
public final class ModuleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * The banner container and bannerImage are separate fields, so the container can be shown or
     * hidden while the image is loaded on its own.
     */
    @NonNull
    public final RatioLayout bannerRatioView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final FrameLayout videoLayout;

    /**
     * Typed as the player widget class, so the view at view_video must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final JZVideoPlayer videoPlayer;

    /**
     * Plain View, so any widget with view_module_content_bg passes the lookup.
     */
    @NonNull
    public final View contentBackground;

    @NonNull
    public final HomeAppListHView appListView;

    /**
     * Reached only from bind after all seven lookups succeed. The parameter types are distinct
     * apart from contentBackground's View, which accepts any of the others, so a misordered call
     * could still compile there.
     */
    private ModuleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RatioLayout bannerRatioView, @NonNull ImageView bannerImage, @NonNull FrameLayout videoLayout, @NonNull JZVideoPlayer videoPlayer, @NonNull View contentBackground, @NonNull HomeAppListHView appListView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bannerRatioView = bannerRatioView;
        this.bannerImage = bannerImage;
        this.videoLayout = videoLayout;
        this.videoPlayer = videoPlayer;
        this.contentBackground = contentBackground;
        this.appListView = appListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this row's root, which bind needs; addView runs
        // only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_home_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleItemBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below; full success returns from
        // inside it.
        missingId: {
            id = R.id.tv_module_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The banner views are checked before the video views, so a layout lacking both
            // reports layout_module_banner.
            id = R.id.layout_module_banner;
            RatioLayout bannerRatioView = ViewBindings.findChildViewById(rootView, id);
            if (bannerRatioView == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.layout_module_video;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.view_video;
            JZVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.view_module_content_bg;
            View contentBackground = ViewBindings.findChildViewById(rootView, id);
            if (contentBackground == null) {
                break missingId;
            }

            id = R.id.module_app_list;
            HomeAppListHView appListView = ViewBindings.findChildViewById(rootView, id);
            if (appListView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast with
            // ClassCastException.
            return new ModuleItemBinding((LinearLayout) rootView, titleText, bannerRatioView, bannerImage, videoLayout, videoPlayer, contentBackground, appListView);
        }
        // If view_video is missing, for example, id is R.id.view_video and the message ends with
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
