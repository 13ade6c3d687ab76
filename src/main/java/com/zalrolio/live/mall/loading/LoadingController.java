/*
 * Swaps a target view in its parent for a state layout and back again. The states are loading,
 * alternate loading, error, empty, network error, and dark or light message. A Builder collects
 * the context, the target and two optional retry listeners, and construction records the target's
 * parent, index and layout params. Each show method inflates its layout on first use, reuses it
 * after that, and places it in the target's slot through showView. dismissLoading puts the target
 * back. Any frame animation that is running is stopped whenever another layout is prepared.
 */
package com.zalrolio.live.mall.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrolio.live.mall.R;

public class LoadingController implements LoadingInterface {

    //错误布局重试点击接口
    private OnClickListener onErrorRetryClickListener;
    //网络错误重试点击接口
    private OnClickListener onNetworkErrorClickListener;

    private Context context;
    private LayoutInflater inflater;
    private ViewGroup parentView;
    private View loadingTargetView;
    /**
     * Position of the target among parentView's children. Every swap replaces whatever child sits
     * at this index.
     */
    private int currentViewIndex;
    /**
     * The target's layout params. Each state view reuses them, so it takes the same size and
     * placement as the target.
     */
    private ViewGroup.LayoutParams params;


    private View loadingView;
    /**
     * The loading image's frame animation, kept so it can be stopped when another state is
     * prepared.
     */
    private AnimationDrawable loadingAnimationDrawable;
    private View otherLoadingView;
    private View errorView;
    private View emptyView;
    private View networkErrorView;
    private View defaultBlackView;
    private View defaultWhiteView;

    public LoadingController(Builder builder) {
        this.context = builder.context;
        this.loadingTargetView = builder.loadingTargetView;
        this.onErrorRetryClickListener = builder.onErrorRetryClickListener;
        this.onNetworkErrorClickListener = builder.onNetworkErrorClickListener;
        initVariable();
    }

    /**
     * If the target has no parent yet, the content frame of its root view is used instead.
     * currentViewIndex stays 0 when the target is not found among that parent's children.
     */
    private void initVariable() {
        inflater = LayoutInflater.from(context);
        params = loadingTargetView.getLayoutParams();
        if (loadingTargetView.getParent() != null) {
            parentView = (ViewGroup) loadingTargetView.getParent();
        } else {
            parentView = loadingTargetView.getRootView().findViewById(android.R.id.content);
        }

        int count = parentView.getChildCount();
        for (int index = 0; index < count; index++) {
            if (loadingTargetView == parentView.getChildAt(index)) {
                currentViewIndex = index;
                break;
            }
        }
    }

    /**
     * Returns the cached view after showing it, or inflates a new detached view from layoutResId
     * for the caller to show. Either way the caller must store the result in its field so the
     * layout is inflated only once.
     */
    private View initView(View view, int layoutResId) {
        stopAnimation();
        if (view != null) {
            showView(view);
            return view;
        } else {
            return inflater.inflate(layoutResId, null);
        }
    }

    /**
     * Does nothing when the view already fills the slot. Otherwise it first detaches the view from
     * any other parent, because addView rejects a child that still has one. For example, with the
     * target at index 2, showError removes child 2 and inserts the error view at index 2, so the
     * siblings keep their order.
     */
    private void showView(View view) {
        if (parentView.getChildAt(currentViewIndex) != view) {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
            parentView.removeViewAt(currentViewIndex);
            parentView.addView(view, currentViewIndex, params);
        }
    }

    public void stopAnimation() {
        if (loadingAnimationDrawable != null && loadingAnimationDrawable.isRunning()) {
            loadingAnimationDrawable.stop();
        }
    }

    @Override
    public void showLoading() {
        loadingView = initView(loadingView, R.layout.layout_loading);
        // Expects loading_img to hold an AnimationDrawable. The animation is started again here
        // because initView stopped it.
        loadingAnimationDrawable = (AnimationDrawable) ((ImageView) loadingView.findViewById(R.id.loading_img)).getDrawable();
        loadingAnimationDrawable.start();
        showView(loadingView);
    }

    @Override
    public void showOtherLoading() {
        otherLoadingView = initView(otherLoadingView, R.layout.layout_loading_other);
        showView(otherLoadingView);
    }

    @Override
    public void showError() {
        errorView = initView(errorView, R.layout.layout_error);
        if (onErrorRetryClickListener != null) {
            errorView.setOnClickListener(v -> onErrorRetryClickListener.onClick());
        }
        showView(errorView);
    }

    @Override
    public void showEmpty() {
        emptyView = initView(emptyView, R.layout.layout_empty);
        showView(emptyView);
    }

    @Override
    public void showNetworkError() {
        networkErrorView = initView(networkErrorView, R.layout.layout_network_error);
        if (onNetworkErrorClickListener != null) {
            networkErrorView.setOnClickListener(v -> onNetworkErrorClickListener.onClick());
        }
        showView(networkErrorView);
    }

    @Override
    public void showDefaultBlack(String content) {
        defaultBlackView = initView(defaultBlackView, R.layout.layout_default_black);
        // Both message layouts must contain default_content_txt. The text is set on every call, so
        // a reused view shows the latest content.
        TextView textView = defaultBlackView.findViewById(R.id.default_content_txt);
        textView.setText(content);
        showView(defaultBlackView);
    }

    @Override
    public void showDefaultWhite(String content) {
        defaultWhiteView = initView(defaultWhiteView, R.layout.layout_default_white);
        TextView textView = defaultWhiteView.findViewById(R.id.default_content_txt);
        textView.setText(content);
        showView(defaultWhiteView);
    }

    @Override
    public void dismissLoading() {
        // Puts the original target back in its slot, removing whichever state view was there.
        showView(loadingTargetView);
    }

    /**
     * Requires the context and the target view. Either retry listener may be left unset, and the
     * matching state view then gets no click listener.
     */
    public static class Builder {
        private Context context;
        //错误布局重试点击接口
        private OnClickListener onErrorRetryClickListener;
        //网络错误重试点击接口
        private OnClickListener onNetworkErrorClickListener;

        private View loadingTargetView;

        public Builder(@NonNull Context context, @NonNull View loadingTargetView) {
            this.context = context;
            this.loadingTargetView = loadingTargetView;
        }

        public Builder setOnErrorRetryClickListener(@NonNull OnClickListener onErrorRetryClickListener) {
            this.onErrorRetryClickListener = onErrorRetryClickListener;
            return this;
        }

        public Builder setOnNetworkErrorClickListener(@NonNull OnClickListener onNetworkErrorClickListener) {
            this.onNetworkErrorClickListener = onNetworkErrorClickListener;
            return this;
        }


        public LoadingController build() {
            return new LoadingController(this);
        }
    }
}
