/*
 * Binds the game detail screen: a title bar, app icon, name and class text, a tag layout, intro
 * text, rebate and exclusive sections each with a TextView, three tab TextViews, a content
 * FrameLayout, a favor TextView and a download MagicButton. bind looks up sixteen ids in a fixed
 * order inside a labeled block. The first null breaks out to code that throws a
 * NullPointerException naming that id. The title bar is the one nested binding: its view is found
 * by id and passed to TitleBarBinding.bind before the other lookups.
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
 * Binding for R.layout.app_activity_game_detail: the game detail screen.
 */
public final class GameDetailActivityBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * Holds the TitleBarBinding built from the layout_title view, not the view itself.
     */
    @NonNull
    public final TitleBarBinding titlebar;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvClass;
    @NonNull
    public final com.ixtero.android.ui.widget.TagInfosLayout tagLayout;
    @NonNull
    public final android.widget.TextView tvIntroMsg;
    /**
     * rebateSection comes from id ll_rebate, and activitySection and tvActivity come from
     * ll_exclusive and tv_exclusive, so these field names do not match the ids in the layout.
     */
    @NonNull
    public final android.widget.LinearLayout rebateSection;
    @NonNull
    public final android.widget.TextView tvRebate;
    @NonNull
    public final android.widget.LinearLayout activitySection;
    @NonNull
    public final android.widget.TextView tvActivity;
    @NonNull
    public final android.widget.TextView tabDetail;
    @NonNull
    public final android.widget.TextView tabComment;
    @NonNull
    public final android.widget.TextView tabRole;
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final android.widget.TextView tvFavor;
    @NonNull
    public final com.ixtero.android.ui.widget.button.MagicButton btnDownload;

    private GameDetailActivityBinding(@NonNull android.widget.LinearLayout rootView, @NonNull TitleBarBinding titlebar, @NonNull android.widget.ImageView ivIcon, @NonNull android.widget.TextView tvAppName, @NonNull android.widget.TextView tvClass, @NonNull com.ixtero.android.ui.widget.TagInfosLayout tagLayout, @NonNull android.widget.TextView tvIntroMsg, @NonNull android.widget.LinearLayout rebateSection, @NonNull android.widget.TextView tvRebate, @NonNull android.widget.LinearLayout activitySection, @NonNull android.widget.TextView tvActivity, @NonNull android.widget.TextView tabDetail, @NonNull android.widget.TextView tabComment, @NonNull android.widget.TextView tabRole, @NonNull android.widget.FrameLayout flContent, @NonNull android.widget.TextView tvFavor, @NonNull com.ixtero.android.ui.widget.button.MagicButton btnDownload) {
        this.rootView = rootView;
        this.titlebar = titlebar;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvClass = tvClass;
        this.tagLayout = tagLayout;
        this.tvIntroMsg = tvIntroMsg;
        this.rebateSection = rebateSection;
        this.tvRebate = tvRebate;
        this.activitySection = activitySection;
        this.tvActivity = tvActivity;
        this.tabDetail = tabDetail;
        this.tabComment = tabComment;
        this.tabRole = tabRole;
        this.flContent = flContent;
        this.tvFavor = tvFavor;
        this.btnDownload = btnDownload;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false gives the root layout params derived from parent.
        // addView below then attaches it only when asked, and in that case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.app_activity_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailActivityBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        missingId:
        {
            // The field is titlebar but the id is layout_title, so a missing title bar is reported
            // as layout_title.
            id = R.id.layout_title;
            View titlebarView = ViewBindings.findChildViewById(rootView, id);
            if (titlebarView == null) {
                break missingId;
            }
            // This runs before the other lookups, so TitleBarBinding.bind is called even when a
            // later view turns out to be missing and bind throws.
            TitleBarBinding titlebar = TitleBarBinding.bind(titlebarView);
            id = R.id.iv_icon;
            android.widget.ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_app_name;
            android.widget.TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }
            id = R.id.tv_class;
            android.widget.TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }
            id = R.id.tag_layout;
            com.ixtero.android.ui.widget.TagInfosLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }
            id = R.id.tv_intro_msg;
            android.widget.TextView tvIntroMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroMsg == null) {
                break missingId;
            }
            // Example: if ll_rebate is absent, tv_rebate and every later id are never searched,
            // and the message ends in id/ll_rebate.
            id = R.id.ll_rebate;
            android.widget.LinearLayout rebateSection = ViewBindings.findChildViewById(rootView, id);
            if (rebateSection == null) {
                break missingId;
            }
            id = R.id.tv_rebate;
            android.widget.TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
            if (tvRebate == null) {
                break missingId;
            }
            id = R.id.ll_exclusive;
            android.widget.LinearLayout activitySection = ViewBindings.findChildViewById(rootView, id);
            if (activitySection == null) {
                break missingId;
            }
            id = R.id.tv_exclusive;
            android.widget.TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvActivity == null) {
                break missingId;
            }
            // The three tab ids are checked one after another. A layout that drops one tab fails
            // bind at that tab, even if the later tabs exist.
            id = R.id.tv_tab_detail;
            android.widget.TextView tabDetail = ViewBindings.findChildViewById(rootView, id);
            if (tabDetail == null) {
                break missingId;
            }
            id = R.id.tv_tab_comment;
            android.widget.TextView tabComment = ViewBindings.findChildViewById(rootView, id);
            if (tabComment == null) {
                break missingId;
            }
            id = R.id.tv_tab_role;
            android.widget.TextView tabRole = ViewBindings.findChildViewById(rootView, id);
            if (tabRole == null) {
                break missingId;
            }
            // flContent is typed as FrameLayout. A view of another type under fl_content fails
            // with ClassCastException at this assignment instead of the missing-view message.
            id = R.id.fl_content;
            android.widget.FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }
            id = R.id.tv_favor;
            android.widget.TextView tvFavor = ViewBindings.findChildViewById(rootView, id);
            if (tvFavor == null) {
                break missingId;
            }
            // btn_download is the last lookup, so reaching the constructor call below means all
            // sixteen views were found.
            id = R.id.btn_download;
            com.ixtero.android.ui.widget.button.MagicButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }
            // The root of app_activity_game_detail must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new GameDetailActivityBinding((android.widget.LinearLayout) rootView, titlebar, ivIcon, tvAppName, tvClass, tagLayout, tvIntroMsg, rebateSection, tvRebate, activitySection, tvActivity, tabDetail, tabComment, tabRole, flContent, tvFavor, btnDownload);
        }
        // Only the break path reaches here, and id then holds the failing id. For example, it is
        // R.id.tv_favor when the favor text is absent, which gives a name ending in id/tv_favor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
