/*
 * Offers two choices, sex_man and sex_woman, and reports the pick to a PhotoPickerListener as 0 or
 * 1 before closing. The caller must call setPhotoPickerListener before the dialog can be tapped.
 * ButterKnife binds the clicks in onCreateView and releases them in onDestroyView.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;

public class SelectPhoneDialog extends DialogFragment {
    Unbinder unbinder;
    /**
     * Held only in this instance, so it is not restored if the fragment is re-created, and it
     * stays null until it is set.
     */
    private PhotoPickerListener photoPickerListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_user_photo, container, false);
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
        switch (view.getId()) {
            case R.id.sex_man:
                // Requires the listener to have been set; sex_man maps to 0 and sex_woman to 1.
                photoPickerListener.photoPicker(0);
                dismiss();
                break;
            case R.id.sex_woman:
                photoPickerListener.photoPicker(1);
                dismiss();
                break;
        }
    }

    public void setPhotoPickerListener(PhotoPickerListener photoPickerListener) {
        this.photoPickerListener = photoPickerListener;
    }

    /**
     * The caller implements this to receive the pick, and the dialog dismisses itself right after
     * calling it.
     */
    public interface PhotoPickerListener {
        void photoPicker(int sex);
    }
}
