/*
 * Binds a reply row whose root LinearLayout holds one required TextView, tv_content. bind uses the
 * same labeled-block check as the larger bindings even for a single view. A missing tv_content
 * breaks out and throws a NullPointerException naming it; otherwise the root is cast and wrapped.
 * inflate builds the view and optionally attaches it before calling bind.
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
 * Binding for R.layout.app_item_comment_reply: one reply under a comment.
 */
public final class CommentReplyItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView tvContent;

    private CommentReplyItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, addView is called on parent, so callers that attach must
        // supply a parent.
        View root = inflater.inflate(R.layout.app_item_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentReplyItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        missingId:
        {
            // findChildViewById searches the views below rootView, so tv_content may be nested at
            // any depth, but rootView itself is never matched.
            id = R.id.tv_content;
            android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            return new CommentReplyItemBinding((android.widget.LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
