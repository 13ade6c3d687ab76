/*
 * Two-option dialog that reports a sex choice to a SexPickerListener and then closes. Tapping
 * sex_man passes 0; tapping sex_woman passes 1. The listener comes from setSexPickerListener and
 * must be set before either option is tapped.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;

public class UserSexDialog extends DialogFragment {
    @BindView(R.id.sex_man)
    TextView sexMan;
    @BindView(R.id.sex_woman)
    TextView sexWoman;
    Unbinder unbinder;
    private SexPickerListener listener;

    /**
     * Only delegates to the superclass; nothing is read from the saved state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 实例化一个新的视图
        View view = inflater.inflate(R.layout.fr_dialog_user_sex, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.sex_man, R.id.sex_woman})
    public void onViewClicked(View view) {
        // The id of the clicked view picks the code passed on. Callers must read 0 as sex_man and
        // 1 as sex_woman.
        switch (view.getId()) {
            case R.id.sex_man:
                listener.sexPicker(0);
                dismiss();
                break;
            case R.id.sex_woman:
                listener.sexPicker(1);
                dismiss();
                break;
        }
    }

    public void setSexPickerListener(SexPickerListener listener) {
        this.listener = listener;
    }

    public interface SexPickerListener {
        void sexPicker(int sex);
    }
}
