/*
 * Builds loading, empty and error state views from layout resources and passes them to a StateView
 * through showState; reset asks it to clear the state. Each show method builds a view with
 * StateViewBuilder, optionally with tip text or a click listener, and passes it to the matching
 * show...View method, which does nothing when the StateView or the view is null. StateViewBuilder
 * collects options through chained setters. build inflates the layout for its type and applies
 * only the options that were set, so the layout's own defaults apply otherwise.
 */
package app.common;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.LoadingView;
import com.ixtero.framework.base.BaseApplication;

import app.state.StateView;
import app.state.StateViewImpl;
import app.util.AppUtils;

/**
 * 状态页辅助工具类
 */
public class StateViewHelper {
    /**
     * Every method checks this for null, so a helper built with a null StateView ignores all
     * calls.
     */
    private StateView stateView;

    /**
     * 构造函数
     *
     * @param rootView 可设置状态页属性的根视图
     */
    public StateViewHelper(View rootView) {
        // Wraps the root view in StateViewImpl, which does the actual showing and resetting.
        this(new StateViewImpl(rootView));
    }

    /**
     * 构造函数
     *
     * @param stateView 状态页
     */
    public StateViewHelper(StateView stateView) {
        this.stateView = stateView;
    }

    /**
     * 重置状态页
     */
    public void reset() {
        if (stateView != null) {
            stateView.reset();
        }
    }

    /**
     * 显示空数据页面
     */
    public void showEmptyState() {
        // With no tip or image set, the layout's default text and image are shown.
        View emptyView = StateViewBuilder.ofType(StateViewBuilder.STATE_EMPTY)
                .build();
        showEmptyView(emptyView);
    }

    /**
     * 显示空数据页面
     *
     * @param emptyView 空页面状态控件
     */
    public void showEmptyView(View emptyView) {
        if (stateView != null && emptyView != null) {
            stateView.showState(emptyView);
        }
    }

    /**
     * 显示空数据页面
     *
     * @param tipString 提示文字
     */
    public void showEmptyStateWithTip(String tipString) {
        View emptyView = StateViewBuilder.ofType(StateViewBuilder.STATE_EMPTY)
                .setTipText(tipString)
                .build();
        showEmptyView(emptyView);
    }

    /**
     * 显示错误页面
     */
    public void showErrorState(View.OnClickListener listener) {
        // A null listener leaves the error view without a click handler.
        View errorView = StateViewBuilder.ofType(StateViewBuilder.STATE_ERROR)
                .setOnClickListener(listener)
                .build();
        showErrorView(errorView);
    }

    /**
     * 显示错误页面
     *
     * @param errorView 错误页面状态控件
     */
    public void showErrorView(View errorView) {
        if (stateView != null && errorView != null) {
            stateView.showState(errorView);
        }
    }

    /**
     * 显示错误页面
     *
     * @param tipString 提示文字
     * @param listener  点击监听器
     */
    public void showErrorStateWithTip(String tipString, View.OnClickListener listener) {
        View errorView = StateViewBuilder.ofType(StateViewBuilder.STATE_ERROR)
                .setTipText(tipString)
                .setOnClickListener(listener)
                .build();
        showErrorView(errorView);
    }

    /**
     * 显示加载中页面
     */
    public void showLoadingState() {
        View loadingView = StateViewBuilder.ofType(StateViewBuilder.STATE_LOADING)
                .build();
        showLoadingView(loadingView);
    }

    /**
     * 显示加载中页面
     *
     * @param loadingView 加载页面状态控件
     */
    public void showLoadingView(View loadingView) {
        if (stateView != null && loadingView != null) {
            stateView.showState(loadingView);
        }
    }

    /**
     * 显示加载中页面
     *
     * @param tipString 提示文字
     */
    public void showLoadingStateWithTip(String tipString) {
        View loadingView = StateViewBuilder.ofType(StateViewBuilder.STATE_LOADING)
                .setTipText(tipString)
                .build();
        showLoadingView(loadingView);
    }

    /**
     * 状态页建造器
     */
    public static class StateViewBuilder {
        /**
         * These are private, so code outside this file must pass the raw values 0, 1 or 2 to
         * ofType. Any other value makes build return null.
         */
        private static final int STATE_LOADING = 0;
        private static final int STATE_EMPTY = 1;
        private static final int STATE_ERROR = 2;

        private int type;
        private ViewGroup container;
        private int imageRes;
        private String tipText;
        private View.OnClickListener clickListener;
        private int paddingTop;
        /**
         * A color of 0 is fully transparent. build always applies this color, so a view with no
         * background drawable set ends up transparent.
         */
        private int backgroundColor = 0;
        /**
         * Height is in pixels and is applied only when the root has layout params, that is, when a
         * container was set, and only for loading and empty views.
         */
        private int height;
        private Drawable background;

        private StateViewBuilder(int type) {
            this.type = type;
        }

        /**
         * 获取建造器
         *
         * @param type 类型
         */
        public static StateViewBuilder ofType(int type) {
            return new StateViewBuilder(type);
        }

        /**
         * 建造并返回
         */
        public View build() {
            if (type == STATE_LOADING) {
                // The root is added to the container when one is set. With no container the
                // root has no layout params, so the height branch below does nothing.
                LinearLayout loadingView = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(
                        R.layout.app_view_loading, container, false);
                if (container != null) {
                    container.addView(loadingView);
                }
                loadingView.setBackgroundColor(backgroundColor);
                // LoadingView can be assigned to ImageView, so setImageResource below can replace
                // its image.
                ImageView pbLoading = (LoadingView) loadingView.findViewById(R.id.pb_loading);

                TextView tvTips = (TextView) loadingView.findViewById(R.id.tv_tips);
                ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
                if (layoutParams != null) {
                    if (height > 0) {
                        layoutParams.height = height;
                    }
                }

                // For example, paddingTop 40 pins the content to the top center with dp2px(40)
                // pixels of top padding; 0 or less centers it.
                if (paddingTop > 0) {
                    loadingView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    loadingView.setPadding(0, AppUtils.dp2px(paddingTop), 0, 0);
                } else {
                    loadingView.setGravity(Gravity.CENTER);
                }

                if (imageRes != 0) {
                    pbLoading.setImageResource(imageRes);
                }

                if (!TextUtils.isEmpty(tipText)) {
                    tvTips.setText(tipText);
                }

                if (clickListener != null) {
                    loadingView.setOnClickListener(clickListener);
                }

                // The drawable is applied after the color, so it replaces the color.
                if (background != null) {
                    loadingView.setBackground(background);
                }

                return loadingView;
            } else if (type == STATE_EMPTY) {
                // Unlike the loading and error branches, the empty view is not added to the
                // container; the container only supplies its layout params.
                LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(
                        R.layout.app_view_load_empty, container, false);
                emptyView.setBackgroundColor(backgroundColor);
                ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
                TextView tvTips = (TextView) emptyView.findViewById(R.id.tv_tips);
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                if (layoutParams != null) {
                    if (height > 0) {
                        layoutParams.height = height;
                    }
                }

                if (paddingTop > 0) {
                    emptyView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    emptyView.setPadding(0, AppUtils.dp2px(paddingTop), 0, 0);
                } else {
                    emptyView.setGravity(Gravity.CENTER);
                }

                if (imageRes != 0) {
                    ivEmpty.setImageResource(imageRes);
                }

                if (!TextUtils.isEmpty(tipText)) {
                    tvTips.setText(tipText);
                }

                if (clickListener != null) {
                    emptyView.setOnClickListener(clickListener);
                }

                if (background != null) {
                    emptyView.setBackground(background);
                }

                return emptyView;
            } else if (type == STATE_ERROR) {
                // This branch has no height handling, so setHeight has no effect on error views.
                LinearLayout errorView = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(
                        R.layout.app_view_load_error, container, false);
                if (container != null) {
                    container.addView(errorView);
                }
                errorView.setBackgroundColor(backgroundColor);
                ImageView ivError = (ImageView) errorView.findViewById(R.id.iv_error);
                TextView tvTips = (TextView) errorView.findViewById(R.id.tv_tips);

                if (paddingTop > 0) {
                    errorView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    errorView.setPadding(0, AppUtils.dp2px(paddingTop), 0, 0);
                } else {
                    errorView.setGravity(Gravity.CENTER);
                }

                if (imageRes != 0) {
                    ivError.setImageResource(imageRes);
                }

                if (!TextUtils.isEmpty(tipText)) {
                    tvTips.setText(tipText);
                }

                if (clickListener != null) {
                    errorView.setOnClickListener(clickListener);
                }

                if (background != null) {
                    errorView.setBackground(background);
                }

                return errorView;
            } else {
                // A null result is ignored by the helper's show methods.
                return null;
            }
        }

        /**
         * 设置背景
         */
        public StateViewBuilder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        /**
         * 设置顶部间距
         */
        public StateViewBuilder setPaddingTop(int paddingTop) {
            // The value is in dp and is converted with dp2px during build.
            this.paddingTop = paddingTop;
            return this;
        }

        /**
         * 设置状态页高度
         */
        public StateViewBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置点击监听器
         */
        public StateViewBuilder setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * 设置父容器
         */
        public StateViewBuilder setContainer(ViewGroup container) {
            // When a container is set, build adds the loading or error view to it.
            this.container = container;
            return this;
        }

        /**
         * 设置提示文字
         */
        public StateViewBuilder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }
    }
}
