/*
 * Fragment base mirroring BaseActivity, with the presenter living from onCreateView to
 * onDestroyView. Visibility comes from three sources: onResume and onPause, setUserVisibleHint,
 * and onHiddenChanged. All three go through changeVisible, which drops repeats, so the subclass
 * hooks fire only on a real change.
 */
package com.zalrolio.live.mall.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates layoutId(), binds, attaches the presenter, calls initView(View), and
 * reports visibility (also as a ViewPager page) through onFragmentFirstVisible and
 * onFragmentVisibleChange.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {
    private P presenter;
    private Unbinder unbinder;
    private View rootView;
    private boolean isFirstVisible = true;
    /**
     * Starts false, so a first changeVisible(false), such as an onPause before the fragment was
     * ever shown, is ignored.
     */
    private boolean isFragmentVisible;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment counts as shown only when the page hint is set and it is not hidden. For a
        // ViewPager page whose hint came before resume, this is where it is first reported.
        if (getUserVisibleHint() && !isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists or before resume nothing is reported; onResume reports it later.
        if (rootView != null && isResumed()) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView != null && isResumed()) {
            changeVisible(!hidden);
        }
    }

    private void changeVisible(boolean visible) {
        if (visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        // Example: resume with the hint set gives onFragmentFirstVisible and then
        // onFragmentVisibleChange(true). Pause gives onFragmentVisibleChange(false), and a later
        // resume gives only onFragmentVisibleChange(true).
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected abstract int layoutId();

    protected abstract void initView(View view);

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
        // Reset so that a rebuilt view reports onFragmentFirstVisible again and its first show is
        // not dropped as a repeat.
        isFirstVisible = true;
        isFragmentVisible = false;
    }
}
