/*
 * Wraps the inflated send-comment layout: a LinearLayout root holding a nested title bar binding,
 * the content editor, an extra row and its text, four TextViews tvT1 to tvT4, an image
 * RecyclerView and a send button. Callers either inflate it or bind an existing root. Inflating
 * always creates the views detached and can then add them to a parent. bind finds each child by id
 * and raises a NullPointerException for the first one that is absent.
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
 * Binding for R.layout.app_activity_send_comment: write a comment or reply.
 */
public final class AppActivitySendCommentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * Not a view but a second binding, built by TitleBarBinding.bind over the child view with id
     * layout_title.
     */
    @NonNull
    public final TitleBarBinding titlebar;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.LinearLayout layoutExtra;
    @NonNull
    public final android.widget.TextView tvExtra;
    @NonNull
    public final android.widget.TextView tvT1;
    @NonNull
    public final android.widget.TextView tvT2;
    @NonNull
    public final android.widget.TextView tvT3;
    @NonNull
    public final android.widget.TextView tvT4;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.TextView btnSend;

    /**
     * Private: instances come only from bind, after every lookup has succeeded.
     */
    private AppActivitySendCommentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull TitleBarBinding titlebar, @NonNull android.widget.EditText etContent, @NonNull android.widget.LinearLayout layoutExtra, @NonNull android.widget.TextView tvExtra, @NonNull android.widget.TextView tvT1, @NonNull android.widget.TextView tvT2, @NonNull android.widget.TextView tvT3, @NonNull android.widget.TextView tvT4, @NonNull androidx.recyclerview.widget.RecyclerView rvImages, @NonNull android.widget.TextView btnSend) {
        this.rootView = rootView;
        this.titlebar = titlebar;
        this.etContent = etContent;
        this.layoutExtra = layoutExtra;
        this.tvExtra = tvExtra;
        this.tvT1 = tvT1;
        this.tvT2 = tvT2;
        this.tvT3 = tvT3;
        this.tvT4 = tvT4;
        this.rvImages = rvImages;
        this.btnSend = btnSend;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivitySendCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivitySendCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView, so inflate returns the layout root and not the parent.
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.app_activity_send_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivitySendCommentBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        missingId:
        {
            id = R.id.layout_title;
            View titlebarView = ViewBindings.findChildViewById(rootView, id);
            if (titlebarView == null) {
                break missingId;
            }
            // id moves on to the next lookup only after this call returns, so this block's message
            // never names a view inside the title bar.
            TitleBarBinding titlebar = TitleBarBinding.bind(titlebarView);
            id = R.id.et_content;
            android.widget.EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.layout_extra;
            android.widget.LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
            if (layoutExtra == null) {
                break missingId;
            }
            id = R.id.tv_extra;
            android.widget.TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }
            // tv_t1 through tv_t4 are required in this order, so the first missing one among them
            // is the one reported.
            id = R.id.tv_t1;
            android.widget.TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
            if (tvT1 == null) {
                break missingId;
            }
            id = R.id.tv_t2;
            android.widget.TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
            if (tvT2 == null) {
                break missingId;
            }
            id = R.id.tv_t3;
            android.widget.TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
            if (tvT3 == null) {
                break missingId;
            }
            id = R.id.tv_t4;
            android.widget.TextView tvT4 = ViewBindings.findChildViewById(rootView, id);
            if (tvT4 == null) {
                break missingId;
            }
            id = R.id.rv_images;
            androidx.recyclerview.widget.RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }
            id = R.id.btn_send;
            android.widget.TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }
            // Argument order must follow the constructor parameters; the four tvT views share one
            // type, so swapping two would still compile.
            return new AppActivitySendCommentBinding((android.widget.LinearLayout) rootView, titlebar, etContent, layoutExtra, tvExtra, tvT1, tvT2, tvT3, tvT4, rvImages, btnSend);
        }
        // Example: a layout without btn_send breaks out with id still set to R.id.btn_send, and
        // the message ends in id/btn_send.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
