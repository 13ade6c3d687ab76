/*
 * Bottom dialog with two tappable rows; a tap closes the dialog and passes 2 or 3 to the parent
 * ControllerPlayFragment's starDialogManage. It reports itself shown when its view is created and
 * hidden when the view is destroyed, through an optional listener. Style, animation and size are
 * applied across onCreate, onActivityCreated and onResume. The result is a full-width window 120dp
 * tall, pinned to the bottom.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;

public class PlayMoreSetDialogFragment extends DialogFragment {
    Unbinder unbinder;
    private DialogVisibleListener visibleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_live_play, container);
        // The listener is optional; the null check lets the dialog be shown without one.
        if (visibleListener != null) {
            visibleListener.isDialogVisible(true);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume() {
        // The window is already showing by onResume, so the new width and height are written to
        // the attributes and then applied with setAttributes.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // Height is a fixed 120dp converted to pixels for the activity, whatever the screen
        // height.
        params.height = ScreenUtils.dp2px(120, getActivity());
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (visibleListener != null) {
            visibleListener.isDialogVisible(false);
        }
        unbinder.unbind();
    }

    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    /**
     * Both rows share this handler; the view id picks the number passed to the parent.
     */
    @OnClick({R.id.item_live_play_linear_2, R.id.item_live_play_linear_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_live_play_linear_2:
                if (!ClickUtils.isFastDoubleClick()) {
                    // The dialog dismisses itself before calling the parent. getParentFragment()
                    // must be a ControllerPlayFragment, so this dialog has to be shown from that
                    // fragment's child fragment manager.
                    PlayMoreSetDialogFragment.this.dismiss();
                    ((ControllerPlayFragment) getParentFragment()).starDialogManage(2);
                }
                break;
            case R.id.item_live_play_linear_3:
                if (!ClickUtils.isFastDoubleClick()) {
                    PlayMoreSetDialogFragment.this.dismiss();
                    ((ControllerPlayFragment) getParentFragment()).starDialogManage(3);
                }
                break;
        }
    }
}
