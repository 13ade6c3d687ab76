/*
 * Holds its view only through a WeakReference, so the presenter never keeps a screen alive.
 * getView returns null before attach, after detach, or once the view has been collected.
 */
package com.zalrolio.live.mall.base;

import java.lang.ref.WeakReference;

/**
 * Holds the attached view weakly; results are delivered only while isViewAttached().
 */
public class BasePresenter<V extends BaseView> {
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
