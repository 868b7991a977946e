/*
 * Lists time-limited discount apps through the base list screen, with a header that counts down to
 * the end of the offer. The presenter passes the end value to setEndTime, which replaces any
 * running CountdownTimer and then either hides the header or starts a one-second countdown that
 * reveals it on the first tick. Tapping an item opens its game detail page. The timer is cancelled
 * in onDestroy so ticks stop once the screen is gone.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.ViewHeaderTimeLimitDiscountBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui.widget.CountdownTimer;

import app.presenter.AppInfoPresenter;

import adapter.AppListAdapter;

import app.common.AppRouter;

import pool.SharedPools;

import java.util.concurrent.TimeUnit;

public class TimeLimitDiscountActivity extends BaseListActivity<AppInfoPresenter, AppInfo> implements AppInfoPresenter.AppInfoView {

    private ViewHeaderTimeLimitDiscountBinding binding;
    private CountdownTimer countdownTimer;

    @Override
    public AppInfoPresenter createPresenter() {
        return new AppInfoPresenter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无限时折扣游戏哦";
    }

    @Override
    protected void setupRecyclerPool() {
        super.setupRecyclerPool();
        // Called after the base setup so the pool from SharedPools replaces whatever pool the base
        // installed.
        recyclerView.setRecycledViewPool(SharedPools.getViewPool());
    }

    @Override
    public View createHeaderView() {
        binding = ViewHeaderTimeLimitDiscountBinding.inflate(getLayoutInflater());
        // Inflated without a parent, the root has no layout params, so full width and wrapped
        // height are set here.
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return binding.getRoot();
    }

    @Override
    protected AppListAdapter createAdapter() {
        return new AppListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("限时折扣");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data != null) {
            AppRouter.openGameDetailByName(data.getAppId(), data.getAppName());
        }
    }

    @Override
    public void setEndTime(long endTime) {
        // Only one timer may run: any previous one is cancelled before the new value is handled,
        // including when the new value hides the header.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Zero or a negative value means no active offer, so the header is hidden and no timer
        // starts.
        if (endTime <= 0) {
            if (binding != null) {
                binding.getRoot().setVisibility(View.GONE);
            }
        } else {
            // endTime is multiplied by 1000 before reaching the timer, for example 90061 becomes
            // 90,061,000 ms, and ticks come every 1000 ms.
            countdownTimer = new CountdownTimer(endTime * 1000L, 1000) {
                @Override
                public void onFirstTick(long millisUntilFinished) {
                    // The header is made visible on the first tick rather than when the timer is
                    // created, so a header hidden by an earlier zero value comes back.
                    if (binding != null) {
                        binding.getRoot().setVisibility(View.VISIBLE);
                        binding.tvCountDown.setText("倒计时：" + formatCountdown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    if (binding != null) {
                        // When time runs out, the header stays visible and shows 已结束.
                        binding.tvCountDown.setText("已结束");
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (binding != null) {
                        binding.tvCountDown.setText("倒计时：" + formatCountdown(millisUntilFinished));
                    }
                }
            };
            countdownTimer.start();
        }
    }

    private String formatCountdown(long millis) {
        // Each unit is the total in that unit minus the whole larger units. For 90,061,000 ms that
        // gives days 1, hours 25-24=1, minutes 1501-1500=1 and seconds 90061-90060=1, so the text
        // is 1天1小时1分钟1秒.
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));

        long millisOnly = TimeUnit.MILLISECONDS.toMillis(millis) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millis));

        return String.format("%d天%d小时%d分钟%d秒", days, hours, minutes, seconds);
    }
}
