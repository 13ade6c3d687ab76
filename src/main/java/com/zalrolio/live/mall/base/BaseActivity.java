/*
 * Base for screens paired with a presenter. onCreate registers the activity with the ActivityUtils
 * singleton, builds and binds the layout, makes the presenter with createPresenter, hands it this
 * activity as its view, then runs initView. onDestroy undoes this in reverse: it detaches the
 * presenter, unbinds the views and deregisters.
 */
package com.zalrolio.live.mall.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrolio.live.mall.utils.ActivityUtils;

/**
 * Screen base: sets layoutId(), binds the views, attaches the presenter, then calls initView().
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {
    protected Context mContext;
    private P presenter;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtils.getInstance().addActivity(this);
        setContentView(layoutId());
        // Binding must follow setContentView so that ButterKnife finds the inflated views.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so each subclass must itself implement V. Attaching before
            // initView lets initView already use getPresenter().
            presenter.attachView((V) this);
        }
        initView();
    }

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityUtils.getInstance().removeActivity(this);
    }
}
