/*
 * Shows a date picker dialog capped at the current moment and, on confirm, reports an age to a
 * listener set through setBirthdayPickerConfirmListener. The current year is captured when the
 * picker is initialised, and the age is that year minus the picked year. Confirm and cancel both
 * close the dialog.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;

import java.util.Calendar;

public class UserBirthdayPicker extends DialogFragment {
    @BindView(R.id.dataPicker)
    DatePicker dataPicker;
    @BindView(R.id.confirm_txt)
    TextView confirmTxt;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;
    Unbinder unbinder;

    /**
     * Year read from the calendar in onActivityCreated; the age on confirm is computed by
     * subtracting from it.
     */
    private int year;

    private BirthdayPickerConfirmListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 实例化一个新的视图
        View view = inflater.inflate(R.layout.fr_dialog_user_birthday, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Capping at the current moment keeps the picked year no later than year, so the reported
        // age is never negative.
        dataPicker.setMaxDate(calendar.getTime().getTime());
        // Starts the picker on today's date. The change listener is empty, so the picked date is
        // only read on confirm.
        dataPicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.confirm_txt, R.id.cancel_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_txt:
                // Only the year counts. If year is 40 above the picked year, confirmPicker gets 40
                // whatever the month and day. The listener must be set before confirm is tapped.
                listener.confirmPicker(year - dataPicker.getYear());
                dismiss();
                break;
            case R.id.cancel_txt:
                dismiss();
                break;
        }
    }

    public void setBirthdayPickerConfirmListener(BirthdayPickerConfirmListener listener) {
        this.listener = listener;
    }

    public interface BirthdayPickerConfirmListener {
        void confirmPicker(int age);
    }
}
