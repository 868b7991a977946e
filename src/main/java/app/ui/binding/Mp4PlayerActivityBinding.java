/*
 * Binds the app_activity_mp4_player layout, a RelativeLayout root holding a ProgressBar and a
 * VideoView. inflate builds the view tree and bind checks both children by ID, returning a binding
 * or throwing with the name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtero.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Mp4PlayerActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so a binding can only come from bind after both lookups succeed.
     */
    private Mp4PlayerActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Mp4PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Mp4PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added with addView after inflation, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.app_activity_mp4_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Mp4PlayerActivityBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        missingId: {
            // This ID is camel case, unlike the snake case video_view below. Each lookup must use
            // the ID exactly as the layout declares it.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // If progressBar is missing, id is still R.id.progressBar at the break and the message
            // names it. If videoView is missing, it names video_view.
            return new Mp4PlayerActivityBinding((RelativeLayout) rootView, progressBar, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
