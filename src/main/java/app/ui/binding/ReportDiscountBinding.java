/*
 * Gives typed access to the report-discount screen's views: title, content input, image list,
 * error and tip texts, and commit control. The inflate overloads inflate
 * app_activity_report_discount and pass the root to bind. bind looks up the six children in a
 * fixed order and builds the binding only when all exist; the first missing one aborts with an
 * exception naming its id. The binding holds only these final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** View binding for app_activity_report_discount.xml (written with the screen that uses it). */
public final class ReportDiscountBinding implements ViewBinding {
    /**
     * Screen root; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * The lookup is typed EditText, so et_content must be an EditText or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText etContent;

    /**
     * Typed as the androidx RecyclerView, so rv_images must be that class or a subclass.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvErrorTips;

    @NonNull
    public final TextView tvTips;

    /**
     * A TextView, so whatever view carries tv_commit must extend TextView.
     */
    @NonNull
    public final TextView tvCommit;

    private ReportDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etContent, @NonNull RecyclerView rvImages, @NonNull TextView tvErrorTips, @NonNull TextView tvTips, @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.rvImages = rvImages;
        this.tvErrorTips = tvErrorTips;
        this.tvTips = tvTips;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: no parent params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the layout params here; attaching is the separate
        // addView step.
        View root = inflater.inflate(R.layout.app_activity_report_discount, parent, false);
        // With a true flag, the parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDiscountBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception below names the view that was absent.
        int id;
        // Only a break leaves this block without returning, and each break leads straight to the
        // exception.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }
            id = R.id.tv_error_tips;
            TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }
            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }
            return new ReportDiscountBinding((LinearLayout) rootView, tvTitle, etContent, rvImages, tvErrorTips, tvTips, tvCommit);
        }
        // For example, if tv_title and et_content exist but rv_images does not, the message
        // carries the rv_images resource name and the last three ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
