/*
 * Gives typed access to the trade detail screen's views. These are a content frame, an info block
 * with an icon, name and check time texts, a MagicButton and a sold mark, and a detail block with
 * price, server, role, pay amount, title and reason texts. The rest are a photo section with a
 * NineGridlayout and a bottom bar with a buy text. Callers go through an inflate overload or call
 * bind on an existing tree. bind fetches all eighteen views through need in field order and fails
 * on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.MagicButton;
import com.ixtero.android.ui.widget.gridpic.NineGridlayout;

/**
 * Binding for R.layout.app_activity_trade_detail (TradeDetailActivity): goods info, detail lines, photos and the buy bar.
 */
public final class TradeDetailBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot. bind casts to this type, so the layout's root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutInfo;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvCheckTime;

    @NonNull
    public final MagicButton downloadButton;

    /**
     * Looked up under the id iv_sold_mark, so the field name and the id differ, and renaming one
     * does not rename the other.
     */
    @NonNull
    public final ImageView soldMark;

    @NonNull
    public final LinearLayout layoutDetail;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvServer;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvPayMoney;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final LinearLayout layoutPhotos;

    @NonNull
    public final NineGridlayout photoGallery;

    @NonNull
    public final LinearLayout layoutBottomBar;

    @NonNull
    public final TextView tvBuy;

    /**
     * Parameter order must match the argument order in bind exactly. Many parameters share the
     * TextView type, so a swap would compile and silently put, say, the price text into tvServer.
     */
    private TradeDetailBinding(@NonNull LinearLayout rootView, FrameLayout layoutContent, RelativeLayout layoutInfo, ImageView ivIcon, TextView tvAppName, TextView tvCheckTime, MagicButton downloadButton, ImageView soldMark, LinearLayout layoutDetail, TextView tvPrice, TextView tvServer, TextView tvRole, TextView tvPayMoney, TextView tvTitle, TextView tvReason, LinearLayout layoutPhotos, NineGridlayout photoGallery, LinearLayout layoutBottomBar, TextView tvBuy) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutInfo = layoutInfo;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvCheckTime = tvCheckTime;
        this.downloadButton = downloadButton;
        this.soldMark = soldMark;
        this.layoutDetail = layoutDetail;
        this.tvPrice = tvPrice;
        this.tvServer = tvServer;
        this.tvRole = tvRole;
        this.tvPayMoney = tvPayMoney;
        this.tvTitle = tvTitle;
        this.tvReason = tvReason;
        this.layoutPhotos = layoutPhotos;
        this.photoGallery = photoGallery;
        this.layoutBottomBar = layoutBottomBar;
        this.tvBuy = tvBuy;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the conditional addView below does the single attach,
        // and a parent given with false still shapes the root's layout params.
        View root = inflater.inflate(R.layout.app_activity_trade_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeDetailBinding bind(@NonNull View rootView) {
        // Each need call either returns the view or throws, so reaching the constructor means all
        // eighteen ids resolved. The first missing id in this order is the one reported.
        FrameLayout layoutContent = need(rootView, R.id.layout_content);
        RelativeLayout layoutInfo = need(rootView, R.id.layout_info);
        ImageView ivIcon = need(rootView, R.id.iv_icon);
        TextView tvAppName = need(rootView, R.id.tv_app_name);
        TextView tvCheckTime = need(rootView, R.id.tv_check_time);
        MagicButton downloadButton = need(rootView, R.id.download_button);
        ImageView soldMark = need(rootView, R.id.iv_sold_mark);
        LinearLayout layoutDetail = need(rootView, R.id.layout_detail);
        TextView tvPrice = need(rootView, R.id.tv_price);
        TextView tvServer = need(rootView, R.id.tv_server);
        TextView tvRole = need(rootView, R.id.tv_role);
        TextView tvPayMoney = need(rootView, R.id.tv_pay_money);
        TextView tvTitle = need(rootView, R.id.tv_title);
        TextView tvReason = need(rootView, R.id.tv_reason);
        LinearLayout layoutPhotos = need(rootView, R.id.layout_photos);
        NineGridlayout photoGallery = need(rootView, R.id.photo_gallery);
        LinearLayout layoutBottomBar = need(rootView, R.id.layout_bottom_bar);
        TextView tvBuy = need(rootView, R.id.tv_buy);
        // The cast of rootView throws ClassCastException if the tree's top view is not a
        // LinearLayout.
        return new TradeDetailBinding((LinearLayout) rootView, layoutContent, layoutInfo, ivIcon, tvAppName, tvCheckTime, downloadButton, soldMark, layoutDetail, tvPrice, tvServer, tvRole, tvPayMoney, tvTitle, tvReason, layoutPhotos, photoGallery, layoutBottomBar, tvBuy);
    }

    /** The view with this id under root; a missing one throws, naming the id. */
    private static <T extends View> T need(View root, int id) {
        // T is inferred from the caller's variable, so a view of the wrong class under a valid id
        // fails with ClassCastException at the caller's assignment.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
