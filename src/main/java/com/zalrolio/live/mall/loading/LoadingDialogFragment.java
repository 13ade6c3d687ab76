/*
 * Shows a frameless dialog, styled by LoadingDialogStyle with the fr_dialog_loading layout. The
 * dialog cannot be cancelled, so it stays up until code dismisses it.
 */
package com.zalrolio.live.mall.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;

public class LoadingDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无边框
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LoadingDialogStyle);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_loading, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
