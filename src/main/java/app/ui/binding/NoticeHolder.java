/*
 * Gives typed access to the four child views of one notice layout: a LinearLayout container and
 * tag, title and time texts. Each inflate overload inflates the layout and delegates to bind. bind
 * resolves the children in a fixed order and constructs the holder only when all four are present;
 * otherwise it throws with the missing id's name. The holder keeps only these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

/**
 * Binding for R.layout.app_item_game_notice: one notice.
 */
public final class NoticeHolder implements ViewBinding {
    /**
     * The root is a ConstraintLayout here rather than a LinearLayout, so bind's cast requires the
     * notice layout's top element to be one.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Bound to R.id.ll_notice, not to an id named container.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Private; only bind calls it, after every view has been found non-null.
     */
    private NoticeHolder(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.TextView tagText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView timeText) {
        this.rootView = rootView;
        this.container = container;
        this.tagText = tagText;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeHolder inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds getRoot() to a parent when needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout params fit it; attaching is left to the addView
        // step below.
        View root = inflater.inflate(R.layout.app_item_game_notice, parent, false);
        // With a true flag, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeHolder bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        // Any break from this block skips construction and lands on the exception below.
        missingId:
        {
            id = R.id.ll_notice;
            android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The ids tv_tag, tv_title and tv_time map to tagText, titleText and timeText
            // respectively.
            id = R.id.tv_tag;
            android.widget.TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_time;
            android.widget.TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            return new NoticeHolder((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, tagText, titleText, timeText);
        }
        // getResourceName yields the full resource name of the id that was not found. For example,
        // if the first two lookups succeed and the third returns null, the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
