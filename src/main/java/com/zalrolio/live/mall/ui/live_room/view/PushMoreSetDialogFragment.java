/*
 * Shows a bottom dialog with five live-push actions that run on a TXLivePusher supplied by the
 * host. Each tap first clears the selected state of all five icon and label pairs and marks the
 * tapped pair. Items 0 and 4 then dismiss and hand control to the parent LivePushFragment, item 2
 * toggles the flashlight, item 3 switches camera, and item 1 only changes selection. The host must
 * call setTXLivePusher before items 2 or 3 are tapped. It must call setVisibleListener before the
 * view is created to receive the shown notification, which onDestroyView pairs with a hidden one.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.tencent.rtmp.TXLivePusher;

public class PushMoreSetDialogFragment extends DialogFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null
     * before the view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.item_live_push_setting_img_0)
    ImageView itemLivePushSettingImg0;
    @BindView(R.id.item_live_push_setting_img_1)
    ImageView itemLivePushSettingImg1;
    @BindView(R.id.item_live_push_setting_img_2)
    ImageView itemLivePushSettingImg2;
    @BindView(R.id.item_live_push_setting_img_3)
    ImageView itemLivePushSettingImg3;
    @BindView(R.id.item_live_push_setting_img_4)
    ImageView itemLivePushSettingImg4;
    @BindView(R.id.item_live_push_setting_txt_0)
    TextView itemLivePushSettingTxt0;
    @BindView(R.id.item_live_push_setting_txt_1)
    TextView itemLivePushSettingTxt1;
    @BindView(R.id.item_live_push_setting_txt_2)
    TextView itemLivePushSettingTxt2;
    @BindView(R.id.item_live_push_setting_txt_3)
    TextView itemLivePushSettingTxt3;
    @BindView(R.id.item_live_push_setting_txt_4)
    TextView itemLivePushSettingTxt4;
    private DialogVisibleListener visibleListener;


    /**
     * Last flashlight state requested from the pusher; it is reset to false whenever the pusher
     * reports failure, so a failed request is not remembered as on.
     */
    private Boolean FlashTurnOn = false;
    private TXLivePusher txLivePusher;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame so R.style.DialogStyle controls the look;
        // setStyle has to run here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_live_push, container);
        // The listener is notified before binding, so a listener set after this point never sees
        // the shown event.
        if (visibleListener != null) {
            visibleListener.isDialogVisible(true);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置进入退出动画效果
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        //点击外部可取消
        getDialog().setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.item_live_push_linear_0, R.id.item_live_push_linear_1,
            R.id.item_live_push_linear_2, R.id.item_live_push_linear_3,
            R.id.item_live_push_linear_4})
    public void onViewClicked(View view) {
        // Every case returns early on a fast repeat click, leaving selection and actions
        // untouched; otherwise the cases differ only in which pair they select and what follows.
        switch (view.getId()) {
            case R.id.item_live_push_linear_0:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                cancelSelected();
                itemLivePushSettingImg0.setSelected(true);
                itemLivePushSettingTxt0.setSelected(true);
                // The dialog is dismissed first and 1 is then passed to the parent's
                // starDialogManage; this requires getParentFragment() to be a LivePushFragment.
                dismiss();
                ((LivePushFragment) getParentFragment()).starDialogManage(1);

                break;
            case R.id.item_live_push_linear_1:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                cancelSelected();
                itemLivePushSettingImg1.setSelected(true);
                itemLivePushSettingTxt1.setSelected(true);
                break;
            case R.id.item_live_push_linear_2:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                cancelSelected();
                itemLivePushSettingImg2.setSelected(true);
                itemLivePushSettingTxt2.setSelected(true);
                // Toggle example: FlashTurnOn false becomes true and turnOnFlashLight(true) is
                // called; if that returns false the field drops back to false and a toast is
                // shown, so the next tap asks for true again.
                if (FlashTurnOn) {
                    FlashTurnOn = false;
                } else {
                    FlashTurnOn = true;
                }
                boolean flashTurnOnSuccess = txLivePusher.turnOnFlashLight(FlashTurnOn);
                if (!flashTurnOnSuccess) {
                    //手电筒设置失败
                    FlashTurnOn = false;
                    Toast.makeText(getActivity().getApplicationContext(), "打开闪光灯失败:绝大部分手机不支持前置闪光灯!", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.item_live_push_linear_3:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                cancelSelected();
                itemLivePushSettingImg3.setSelected(true);
                itemLivePushSettingTxt3.setSelected(true);
                switchCamera();
                break;
            case R.id.item_live_push_linear_4:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                cancelSelected();
                itemLivePushSettingImg4.setSelected(true);
                itemLivePushSettingTxt4.setSelected(true);
                // As with item 0, the dialog is dismissed before 2 is passed to the parent's
                // starDialogManage.
                dismiss();
                ((LivePushFragment) getParentFragment()).starDialogManage(2);
                break;
        }
    }


    /**
     * Clears all ten bound views so at most one icon and label pair appears selected after each
     * tap.
     */
    private void cancelSelected() {
        itemLivePushSettingImg0.setSelected(false);
        itemLivePushSettingImg1.setSelected(false);
        itemLivePushSettingImg2.setSelected(false);
        itemLivePushSettingImg3.setSelected(false);
        itemLivePushSettingImg4.setSelected(false);

        itemLivePushSettingTxt0.setSelected(false);
        itemLivePushSettingTxt1.setSelected(false);
        itemLivePushSettingTxt2.setSelected(false);
        itemLivePushSettingTxt3.setSelected(false);
        itemLivePushSettingTxt4.setSelected(false);
    }

    //设置推流实例
    public void setTXLivePusher(TXLivePusher txLivePusher) {
        this.txLivePusher = txLivePusher;
    }

    //切换前后置摄像头
    private void switchCamera() {
        // Requires setTXLivePusher to have been called before item 3 is tapped.
        txLivePusher.switchCamera();
    }



    @Override
    public void onResume() {
        //对话框显示在底部
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        // Sizes the dialog to the full display width in pixels and a fixed height from
        // ScreenUtils.dp2px(120), writing the changed attributes back to the window after
        // super.onResume.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = ScreenUtils.dp2px(120.0F, getActivity());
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
        // Sends the hidden notification that matches the shown one from onCreateView, then
        // releases the ButterKnife bindings, which nulls the view fields.
        if (visibleListener != null) {
            visibleListener.isDialogVisible(false);
        }
        unbinder.unbind(); //Unbinder是在OnCreateView中绑定的，所以在OnDestroyView中解绑。
    }

    /**
     * Must be set before onCreateView to receive both notifications; if set later, only the hidden
     * one is sent.
     */
    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }
}
