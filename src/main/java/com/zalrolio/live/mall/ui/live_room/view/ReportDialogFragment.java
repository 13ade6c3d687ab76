/*
 * Bottom dialog that lets the user pick a report reason from a PickerView and confirm it.
 * ButterKnife binds the views in onCreateView. The six reasons are then added and handed to the
 * picker in onActivityCreated. Tapping the confirm text shows a fixed message and dismisses the
 * dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public class ReportDialogFragment extends DialogFragment {
    Unbinder unbinder;
    private DialogVisibleListener visibleListener;
    @BindView(R.id.report_info_pickerView)
    PickerView reportInfoPickerView;
    @BindView(R.id.report_current_txt)
    TextView reportCurrentTxt;
    /**
     * Reason strings shown in the picker; filled in onActivityCreated.
     */
    List<String> data = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置无边框样式,并且配置style
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_report, container);
        // The listener hears about visibility here, before binding, and again with false in
        // onDestroyView.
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
        data.add("敏感信息");
        data.add("人身攻击");
        data.add("售卖假货");
        data.add("恶意广告");
        data.add("非法商品");
        data.add("淫秽视频");
        // reportInfoPickerView is already bound here because onCreateView runs before
        // onActivityCreated, and setData receives all six entries at once.
        reportInfoPickerView.setData(data);
        reportCurrentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm tap only shows a message through T.show and closes the dialog.
                T.show("举报信息已发送至后台，感谢你的维护!");
                dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        //对话框显示在底部
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        // Full display width and a fixed height from ScreenUtils.dp2px(280); gravity is set before
        // super.onResume and the size after it.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = ScreenUtils.dp2px(280.0F, getActivity());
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
        // Sends the hidden notification before releasing the bindings.
        if (visibleListener != null) {
            visibleListener.isDialogVisible(false);
        }
        unbinder.unbind(); //Unbinder是在OnCreateView中绑定的，所以在OnDestroyView中解绑。
    }

    /**
     * Set before onCreateView so the shown notification is not missed.
     */
    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

}
