/*
 * ButterKnife view binder for PersonalLikeFragment: the constructor finds the RecyclerView with id
 * mRecycler in the given view and stores it in the fragment's field, and unbind clears it.
 */
package com.zalrolio.live.mall.ui.menu.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PersonalLikeFragment_ViewBinding implements Unbinder {
    private PersonalLikeFragment target;

    @UiThread
    public PersonalLikeFragment_ViewBinding(PersonalLikeFragment target, View source) {
        this.target = target;

        // Throws if source has no view with this id or that view is not a RecyclerView; the field
        // name appears in that error message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalLikeFragment target = this.target;
        // The first unbind nulls the target, so any later call fails here rather than running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field lets the fragment drop its reference to the old view after its view
        // is destroyed.
        target.mRecycler = null;
    }
}
