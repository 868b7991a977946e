package com.ixtero.android.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.GameRoleChooseBinding;

import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.ui.widget.container.GameRoleListView;
import com.ixtero.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

/** Drop-down list of the user's roles and servers in a game; a tap hands the role to the listener. */
public class GameRoleChoosePop extends BasePopupWindow {
    private final GameRoleChooseBinding binding;

    public GameRoleChoosePop(Context context) {
        super(context);
        binding = GameRoleChooseBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void setData(List<RoleInfo> roles) {
        binding.roleRecyclerView.setDatas(roles);
    }

    public void setOnItemClickListener(GameRoleListView.OnItemClickListener listener) {
        binding.roleRecyclerView.setOnItemClickListener(listener);
    }
}
