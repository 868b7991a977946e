/*
 * Bottom-sheet dialog listing money-saving offers for a game in a `RecyclerView`. The constructor
 * builds the list, applies a white background with rounded top corners, and pins the window to the
 * bottom at full width. Tapping a row routes through the row's action object, and `setData` hands
 * a new list to the adapter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SaveMoneyAdapter;
import app.common.AppRouter;
import decoration.SpaceItemDecoration;
import app.util.AppUtils;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.GameSaveMoneyInfo;

import java.util.List;

public class SaveMoneyDialog extends Dialog implements BaseRecyclerAdapter.ItemListener<GameSaveMoneyInfo> {

    private SaveMoneyAdapter adapter;

    public SaveMoneyDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        initView();
    }

    /**
     * Builds a `GradientDrawable` filled with `color` and a separate radius for each corner, so
     * only the wanted corners are rounded.
     */
    private Drawable createRoundedBackground(int color, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        GradientDrawable drawable = new GradientDrawable();

        // `setCornerRadii` expects x and y radius pairs, clockwise from top-left; each corner gets
        // the same value on both axes, giving circular arcs.
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeftRadius; // 左上角
        radii[2] = radii[3] = topRightRadius; // 右上角
        radii[4] = radii[5] = bottomRightRadius; // 右下角
        radii[6] = radii[7] = bottomLeftRadius; // 左下角

        drawable.setCornerRadii(radii);
        drawable.setColor(color);

        return drawable;
    }

    private void initView() {
        setContentView(R.layout.app_dialog_game_save_money_bottom);
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 10 dp of transparent spacing between vertical items.
        SpaceItemDecoration gameItemDecoration = new SpaceItemDecoration(RecyclerView.VERTICAL, AppUtils.dp2px(10), ContextCompat.getColor(getContext(), R.color.common_transparent));
        recyclerView.addItemDecoration(gameItemDecoration);
        adapter = new SaveMoneyAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Top corners get 10 dp and bottom corners 0, so the sheet looks rounded only where it
        // meets the content above it.
        findViewById(R.id.cl_dialog).setBackground(createRoundedBackground(getContext().getResources().getColor(R.color.common_white), AppUtils.dp2px(10), AppUtils.dp2px(10), 0, 0));

        // Full width, fixed height of 339 dp, anchored to the bottom, with the content behind
        // dimmed to 60%.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置对话框的宽度为屏幕宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置对话框的高度
            params.height = AppUtils.dp2px(339);
            // 设置对话框的重力
            params.gravity = Gravity.BOTTOM;
            // 设置背景变暗程度
            params.dimAmount = 0.6f;
            window.setAttributes(params);
        }
    }

    /**
     * Null items are ignored; otherwise the item's action object is handed to
     * `AppRouter.handleJump`. The dialog stays open.
     */
    @Override
    public void onItem(int position, GameSaveMoneyInfo item) {
        if (item != null) {
            AppRouter.handleJump(item.getActObj());
        }
    }

    /**
     * `adapter` is always set by the constructor, so the null check never blocks; `submitList`
     * replaces the displayed rows with `list`.
     */
    public void setData(List<GameSaveMoneyInfo> list) {
        if (adapter != null) {
            adapter.submitList(list);
        }
    }
}
