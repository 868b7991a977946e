/*
 * Gives typed access to the five text views of one rebate record item: app name, role name, money,
 * insert time and a state control. Each inflate overload inflates app_item_rebate_record and
 * defers to bind. bind looks the children up in field order and creates the holder only when all
 * are present; at the first absent id it throws with that id's resource name. The holder stores
 * only these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** View binding for app_item_rebate_record.xml (written with the screen that uses it). */
public final class RebateRecordHolder implements ViewBinding {
    /**
     * Layout root; bind casts the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView roleNameText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView insertTimeText;

    /**
     * TextView-typed despite the name, so the view with id btn_state must be a TextView or a
     * subclass.
     */
    @NonNull
    public final TextView stateButton;

    /**
     * Private, so instances come only from bind, after each view was found.
     */
    private RebateRecordHolder(@NonNull LinearLayout rootView, @NonNull TextView appNameText, @NonNull TextView roleNameText, @NonNull TextView moneyText, @NonNull TextView insertTimeText, @NonNull TextView stateButton) {
        this.rootView = rootView;
        this.appNameText = appNameText;
        this.roleNameText = roleNameText;
        this.moneyText = moneyText;
        this.insertTimeText = insertTimeText;
        this.stateButton = stateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebateRecordHolder inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateRecordHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params apply, while the false flag defers attaching
        // to the code below.
        View root = inflater.inflate(R.layout.app_item_rebate_record, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebateRecordHolder bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the exception; full success returns
        // from inside it.
        missingId: {
            id = R.id.tv_app_name;
            TextView appNameText = ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }
            id = R.id.tv_role_name;
            TextView roleNameText = ViewBindings.findChildViewById(rootView, id);
            if (roleNameText == null) {
                break missingId;
            }
            id = R.id.tv_money;
            TextView moneyText = ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
                break missingId;
            }
            id = R.id.tv_insert_time;
            TextView insertTimeText = ViewBindings.findChildViewById(rootView, id);
            if (insertTimeText == null) {
                break missingId;
            }
            id = R.id.btn_state;
            TextView stateButton = ViewBindings.findChildViewById(rootView, id);
            if (stateButton == null) {
                break missingId;
            }
            // All five lookups succeeded, but the root cast can still throw ClassCastException.
            return new RebateRecordHolder((LinearLayout) rootView, appNameText, roleNameText, moneyText, insertTimeText, stateButton);
        }
        // For example, a missing tv_money gives a message with tv_money's resource name, and
        // tv_insert_time and btn_state are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
