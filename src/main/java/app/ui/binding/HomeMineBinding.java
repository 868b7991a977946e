/*
 * Binds the views of the app_fragment_home_mine layout to typed public fields, so callers can
 * reach them without their own id lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * finds 26 required children by id and only then calls the private constructor. If any required
 * child is absent, bind throws a NullPointerException naming the first missing id, so a returned
 * instance always has every field set. The root must be a SwipeRefreshLayout, and it is exposed
 * both through getRoot and through the refresh field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui.widget.roundimageview.RoundedImageView;

/**
 * Instances hold nothing but these view references, and none of them can change after
 * construction.
 */
public final class HomeMineBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same object as refresh, because bind passes
     * the root in both positions.
     */
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final AlphaImageView btnEdit;
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final LinearLayout layoutHeader;
    /**
     * Not found by an id lookup: bind casts the root itself to SwipeRefreshLayout and stores it
     * here, so a listener set on refresh acts on the same view that getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final LinearLayout llJzCoin;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final LinearLayout llTabCoupon;
    @NonNull
    public final LinearLayout llTabFavor;
    @NonNull
    public final LinearLayout llTabFun;
    @NonNull
    public final LinearLayout llTabGift;
    @NonNull
    public final LinearLayout llTabReserve;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final RecyclerView rvMyServer;
    @NonNull
    public final RecyclerView rvOtherServer;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView tvCoinDetail;
    @NonNull
    public final TextView tvCoinName;
    @NonNull
    public final TextView tvCouponDesc;
    @NonNull
    public final TextView tvCouponNum;
    @NonNull
    public final TextView tvFavorDesc;
    @NonNull
    public final TextView tvFavorNum;
    @NonNull
    public final TextView tvGiftDesc;
    @NonNull
    public final TextView tvGiftNum;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvReserveDesc;
    @NonNull
    public final TextView tvReserveNum;

    private HomeMineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AlphaImageView btnEdit, @NonNull RoundedImageView ivHead, @NonNull LinearLayout layoutHeader, @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout llJzCoin, @NonNull LinearLayout llMoney, @NonNull LinearLayout llTabCoupon, @NonNull LinearLayout llTabFavor, @NonNull LinearLayout llTabFun, @NonNull LinearLayout llTabGift, @NonNull LinearLayout llTabReserve, @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvMyServer, @NonNull RecyclerView rvOtherServer, @NonNull TextView t1, @NonNull TextView tvCoinDetail, @NonNull TextView tvCoinName, @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponNum, @NonNull TextView tvFavorDesc, @NonNull TextView tvFavorNum, @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftNum, @NonNull TextView tvMoney, @NonNull TextView tvNickname, @NonNull TextView tvReserveDesc, @NonNull TextView tvReserveNum) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.ivHead = ivHead;
        this.layoutHeader = layoutHeader;
        this.refresh = refresh;
        this.llJzCoin = llJzCoin;
        this.llMoney = llMoney;
        this.llTabCoupon = llTabCoupon;
        this.llTabFavor = llTabFavor;
        this.llTabFun = llTabFun;
        this.llTabGift = llTabGift;
        this.llTabReserve = llTabReserve;
        this.rlHeader = rlHeader;
        this.rvMyServer = rvMyServer;
        this.rvOtherServer = rvOtherServer;
        this.t1 = t1;
        this.tvCoinDetail = tvCoinDetail;
        this.tvCoinName = tvCoinName;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponNum = tvCouponNum;
        this.tvFavorDesc = tvFavorDesc;
        this.tvFavorNum = tvFavorNum;
        this.tvGiftDesc = tvGiftDesc;
        this.tvGiftNum = tvGiftNum;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
        this.tvReserveDesc = tvReserveDesc;
        this.tvReserveNum = tvReserveNum;
    }

    /**
     * Narrows the View type declared by ViewBinding to SwipeRefreshLayout, so callers need no
     * cast.
     */
    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot create layout parameters for the root, so the root
     * element's layout_width and layout_height have no effect until the view is added to a
     * container that supplies parameters.
     */
    @NonNull
    public static HomeMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or the addView call below
     * throws a NullPointerException. With attachToParent false, parent may be null and is only
     * used to build layout parameters.
     */
    @NonNull
    public static HomeMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching is wanted, so inflate returns the
        // layout's own root rather than the parent; bind needs that root to search under and to
        // cast. Passing parent still gives the root layout parameters that match the parent's
        // type.
        View root = inflater.inflate(R.layout.app_fragment_home_mine, parent, false);
        // Attaching is done here instead, after inflation, which gives the same tree as letting
        // the inflater attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, it goes through the same lookups, so a layout that
        // lacks a required id fails here with the exception from bind.
        return bind(root);
    }

    /**
     * Wraps a root that already exists without inflating it again. rootView must be the layout's
     * SwipeRefreshLayout: any other root type fails the cast with a ClassCastException, and a root
     * that lacks a required child id makes the method throw a NullPointerException.
     */
    @NonNull
    public static HomeMineBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that when a lookup fails and control leaves the block
        // below, it still holds the id that was not found.
        int id;
        // Labeled block used as an early exit: each check nests inside the one before it, and
        // apart from the return at the innermost level the only normal way out is falling off the
        // end of the block into the error path. The label and the later local string share a name,
        // but Java keeps labels and variables in separate namespaces.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null, so when several ids are
            // absent only the first one in this order is reported; for example, if both btn_edit
            // and tv_money were missing, the message names btn_edit.
            id = R.id.btn_edit;
            // The generic result is cast to the declared local type on assignment, so a view with
            // this id but of another class raises a ClassCastException here instead of the
            // missing-view message.
            AlphaImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit != null) {
                id = R.id.iv_head;
                RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
                if (ivHead != null) {
                    id = R.id.layout_header;
                    LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
                    if (layoutHeader != null) {
                        // The root itself is the refresh view, so there is no lookup and no id
                        // update. This cast runs after the first three checks, so a wrong root
                        // type shows up only once btn_edit, iv_head and layout_header have been
                        // found.
                        SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;
                        id = R.id.ll_jz_coin;
                        LinearLayout llJzCoin = ViewBindings.findChildViewById(rootView, id);
                        if (llJzCoin != null) {
                            id = R.id.ll_money;
                            LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
                            if (llMoney != null) {
                                id = R.id.ll_tab_coupon;
                                LinearLayout llTabCoupon = ViewBindings.findChildViewById(rootView, id);
                                if (llTabCoupon != null) {
                                    id = R.id.ll_tab_favor;
                                    LinearLayout llTabFavor = ViewBindings.findChildViewById(rootView, id);
                                    if (llTabFavor != null) {
                                        id = R.id.ll_tab_fun;
                                        LinearLayout llTabFun = ViewBindings.findChildViewById(rootView, id);
                                        if (llTabFun != null) {
                                            id = R.id.ll_tab_gift;
                                            LinearLayout llTabGift = ViewBindings.findChildViewById(rootView, id);
                                            if (llTabGift != null) {
                                                id = R.id.ll_tab_reserve;
                                                LinearLayout llTabReserve = ViewBindings.findChildViewById(rootView, id);
                                                if (llTabReserve != null) {
                                                    id = R.id.rl_header;
                                                    RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
                                                    if (rlHeader != null) {
                                                        // Both lists are only found here; the binding sets
                                                        // neither an adapter nor a layout manager, so
                                                        // callers must attach them before the lists show
                                                        // anything.
                                                        id = R.id.rv_my_server;
                                                        RecyclerView rvMyServer = ViewBindings.findChildViewById(rootView, id);
                                                        if (rvMyServer != null) {
                                                            id = R.id.rv_other_server;
                                                            RecyclerView rvOtherServer = ViewBindings.findChildViewById(rootView, id);
                                                            if (rvOtherServer != null) {
                                                                id = R.id.t1;
                                                                TextView t1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (t1 != null) {
                                                                    id = R.id.tv_coin_detail;
                                                                    TextView tvCoinDetail = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvCoinDetail != null) {
                                                                        id = R.id.tv_coin_name;
                                                                        TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvCoinName != null) {
                                                                            id = R.id.tv_coupon_desc;
                                                                            TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvCouponDesc != null) {
                                                                                id = R.id.tv_coupon_num;
                                                                                TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvCouponNum != null) {
                                                                                    id = R.id.tv_favor_desc;
                                                                                    TextView tvFavorDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvFavorDesc != null) {
                                                                                        id = R.id.tv_favor_num;
                                                                                        TextView tvFavorNum = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvFavorNum != null) {
                                                                                            id = R.id.tv_gift_desc;
                                                                                            TextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvGiftDesc != null) {
                                                                                                id = R.id.tv_gift_num;
                                                                                                TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvGiftNum != null) {
                                                                                                    id = R.id.tv_money;
                                                                                                    TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvMoney != null) {
                                                                                                        id = R.id.tv_nickname;
                                                                                                        TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvNickname != null) {
                                                                                                            id = R.id.tv_reserve_desc;
                                                                                                            TextView tvReserveDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvReserveDesc != null) {
                                                                                                                id = R.id.tv_reserve_num;
                                                                                                                TextView tvReserveNum = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvReserveNum != null) {
                                                                                                                    // Reached only when every lookup succeeded. rootView
                                                                                                                    // is cast again for the first argument, and the
                                                                                                                    // earlier refresh local is the same object, so both
                                                                                                                    // the private root and the refresh field point at
                                                                                                                    // one view.
                                                                                                                    return new HomeMineBinding((SwipeRefreshLayout) rootView, btnEdit, ivHead, layoutHeader, refresh, llJzCoin, llMoney, llTabCoupon, llTabFavor, llTabFun, llTabGift, llTabReserve, rlHeader, rvMyServer, rvOtherServer, t1, tvCoinDetail, tvCoinName, tvCouponDesc, tvCouponNum, tvFavorDesc, tvFavorNum, tvGiftDesc, tvGiftNum, tvMoney, tvNickname, tvReserveDesc, tvReserveNum);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id left by the failed lookup into its resource name, in the form
        // package:type/entry, so the message is readable; for a missing tv_money the name ends in
        // id/tv_money.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is "Missing required view with ID: " followed by that name, and no partly
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
