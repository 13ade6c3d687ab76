/*
 * Creates the dialog with the shelf state kept in its arguments, labels the shelf item from that
 * state when the view is built, and passes each of the three action taps to a single listener as a
 * code. Only the cancel item closes the dialog; the caller decides what a code does and when to
 * dismiss.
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

import com.zalrolio.live.mall.R;

/**
 * Actions on one commodity of the anchor's shop: 1 puts it on or takes it off the shelf (the text
 * follows the state: 0 off the shelf, 1 on it), 2 edits it, 3 deletes it. The choice goes to the
 * listener; the dialog does nothing itself.
 */
public class CommodityManageDialog extends DialogFragment {

    private OnDialogItemClickListener onItemClickListener;

    /**
     * The state is put in the arguments rather than a field, so the label is still right when the
     * system rebuilds the fragment from them.
     */
    public static CommodityManageDialog newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt("state", state);
        CommodityManageDialog fragment = new CommodityManageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_commodity_manage, container, false);
        TextView shelf = view.findViewById(R.id.com_manage_shelf);
        // Missing arguments, or any state other than 1, give the put-on-shelf label.
        shelf.setText(getArguments() != null && getArguments().getInt("state") == 1 ? "下架" : "上架");
        bind(shelf, 1);
        bind(view.findViewById(R.id.com_manage_edit), 2);
        bind(view.findViewById(R.id.com_manage_delete), 3);
        view.findViewById(R.id.cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Ties one item to its action code; the tap reads the listener when it happens, so a listener
     * set after the view is built still receives it.
     */
    private void bind(View item, final int which) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, and the dialog stays open.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(which);
                }
            }
        });
    }

    /**
     * Kept only in this instance's field and not in the arguments, so a fragment rebuilt by the
     * system has no listener until one is set again.
     */
    public void setOnItemClickListener(OnDialogItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnDialogItemClickListener {
        void OnItemClick(int which);
    }
}
