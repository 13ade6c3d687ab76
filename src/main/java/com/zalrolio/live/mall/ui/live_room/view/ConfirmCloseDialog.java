package com.zalrolio.live.mall.ui.live_room.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.activity.AnchorStopPushActivity;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;

/**
 * Asks the anchor to confirm ending the live. Confirming opens the summary screen and stops the
 * push through the hosting LivePushActivity, which also finishes it. Shown from the activity and
 * from LivePushFragment's child manager, so it always acts through getActivity().
 */
public class ConfirmCloseDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_confirm_close, container, false);
        view.findViewById(R.id.confirm_close_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                startActivity(new Intent(getActivity(), AnchorStopPushActivity.class));
                ((LivePushActivity) getActivity()).stopPublish();
            }
        });
        view.findViewById(R.id.cancel_close_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
