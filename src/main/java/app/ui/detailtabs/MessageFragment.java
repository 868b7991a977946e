/*
 * A system message list tab built on BaseListFragment. createHeaderView builds a header row, and
 * showSysMsgState fills it with a title, time and red dot. Tapping the header hides the dot,
 * stores that state's time in AppConfig2, and opens the service message screen. Loaded pages store
 * their first item's time, but only from a refresh or from load-more page 1. Tapping a list item
 * copies its content into the item's JumpInfo and routes it through AppRouter.
 */
package app.ui.detailtabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.SysMsgStateInfo;

import app.common.AppConfig2;
import app.common.AppRouter;
import app.presenter.SystemMessagePresenter;

import adapter.MessageAdapter2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageFragment extends com.ixtero.android.common.base.BaseListFragment<SystemMessagePresenter, MessageInfo> implements SystemMessagePresenter.SystemMessageView {

    /**
     * The latest state given to showSysMsgState, which may be null. markAsRead stores its time.
     */
    private SysMsgStateInfo sysMsgState;
    /**
     * These three views are found in createHeaderView, so the header must exist before
     * showSysMsgState runs.
     */
    private TextView timeText;
    private TextView titleText;
    private ImageView redDot;

    /**
     * The header's click handler. The red dot is hidden even when no state has arrived, and
     * reportReadAll always runs.
     */
    private void markAsRead(View v) {
        redDot.setVisibility(View.GONE);
        if (sysMsgState != null) {
            AppConfig2.getInstance().setSystemMsgLastTime(sysMsgState.getTime());
        }
        reportReadAll();
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setBackgroundResource(R.color.common_transparent);
    }

    @Override
    public void showSysMsgState(SysMsgStateInfo info) {
        this.sysMsgState = info;
        if (info != null) {
            titleText.setText(info.getTitle());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
            // The time is in seconds and is multiplied by 1000 to get milliseconds for Date. It is
            // formatted as month.day hour:minute in the default time zone.
            timeText.setText(simpleDateFormat.format(new Date(info.getTime() * 1000L)));
            // Only a state value of 1 shows the red dot; any other value hides it.
            redDot.setVisibility(info.getState() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // With no state, a fixed title is shown and the time is cleared. The red dot keeps its
            // last visibility.
            titleText.setText("\u6682\u65e0\u6536\u5230\u670d\u52a1\u6d88\u606f");
            timeText.setText("");
        }
    }

    @Override
    public View createHeaderView() {
        // Inflated without a parent, with the header views cached in fields for showSysMsgState.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_message, null);
        redDot = view.findViewById(R.id.iv_red_dot);
        timeText = view.findViewById(R.id.tv_time);
        titleText = view.findViewById(R.id.tv_msg);

        view.setOnClickListener(this::markAsRead);

        return view;
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<MessageInfo> data, boolean isEmptyList) {
        // Read before super, which moves the counter on to the next page. Only page 1 updates the
        // stored time, so older pages never overwrite it.
        boolean firstPage = adapter.getRefreshCounter().getVersion() == 1;
        super.onLoadMoreSuccess(data, isEmptyList);
        if (firstPage) {
            cacheLatestTime(data.getList());
        }
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u6d88\u606f\u54e6\uff01";
    }

    @Override
    protected MessageAdapter2 createAdapter() {
        return new MessageAdapter2();
    }

    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter(this);
    }

    /**
     * A protected hook so a subclass can change how a jump is handled.
     */
    protected void openJump(JumpInfo jump) {
        AppRouter.handleJump(jump);
    }

    /**
     * A protected hook run after a header tap; by default it opens the service message screen.
     */
    protected void reportReadAll() {
        AppRouter.openServiceMsg();
    }

    @Override
    public void onItemClick(int pos, MessageInfo item) {
        // This assumes getActObj() is not null. The content is copied into the item's own
        // JumpInfo, so the item is changed before the jump runs.
        JumpInfo info = item.getActObj();
        info.setContent(item.getContent());
        openJump(info);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<MessageInfo> data, boolean isEmptyList) {
        super.onRefreshSuccess(data, isEmptyList);
        // Every refresh stores the time of the new first item.
        cacheLatestTime(data.getList());
    }

    /**
     * Stores the time of the first item as the personal message last time. Null or empty lists are
     * ignored.
     */
    protected void cacheLatestTime(List<MessageInfo> items) {
        if (items != null && items.size() > 0) {
            MessageInfo item = items.get(0);
            AppConfig2.getInstance().setPersonalMsgLastTime(item.getTime());
        }
    }
}
