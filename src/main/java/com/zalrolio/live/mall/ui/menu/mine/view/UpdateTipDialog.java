/*
 * Shows an update prompt with a transparent window background that closes on outside taps. Its
 * update button opens DownloadTipDialog as a child dialog, which fetches and installs the package.
 * Binding happens in onCreateView and is released in onDestroyView.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.graphics.drawable.ColorDrawable;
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
import com.zalrolio.live.mall.utils.ClickUtils;

public class UpdateTipDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.txt_update_content)
    TextView txtUpdateContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_update_tip, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Color 0 is fully transparent, so the default dialog window background is replaced and
        // only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_update)
    public void onViewClicked() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The child fragment manager nests the download dialog under this one, which stays shown.
        // The fast-double-click guard above keeps a quick second tap from opening two downloads.
        new DownloadTipDialog().show(getChildFragmentManager(), "downloadTipDialog");
    }
}
