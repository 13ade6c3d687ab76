/*
 * Shows a list of bank cards, each row with the bank name, the card number's last four characters
 * and a check box, and acts as a single choice among them. selectedPosition and currentCheckBox
 * are the shared state. Binding ticks the row at selectedPosition and records its box. A tap on an
 * unticked box unticks the recorded box, moves both fields to the tapped row and reports that
 * position to the listener given to setOnItemClickListener.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.bean.BankCardEntity;

import java.util.List;

public class CashBankCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BankCardEntity.DataBean.ObjectListsBean> objectLists;
    private OnItemClickListener onItemClickListener;
    private CheckBox currentCheckBox;//当前选中的checkbox
    private int selectedPosition = 0;//当前选中的位置

    /**
     * The list is held as given, not copied, so later changes to it appear only after the adapter
     * is notified.
     */
    public CashBankCardListAdapter(Context context, List<BankCardEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cash_bank_card, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            String cardNum = objectLists.get(position).getCardNum();
            // The label is the bank name followed by the last four characters of the card number,
            // e.g. a number ending in 1234 gives "Name(1234)". cardNum must be non-null and at
            // least four characters long, or substring throws.
            viewHolder.itemCashBankName.setText(objectLists.get(position).getBankName() + "(" + cardNum.substring(cardNum.length() - 4, cardNum.length()) + ")");
            // The selected row (the first at start) is ticked and becomes the current box, so the
            // click handler always has a box to uncheck. Reused rows are unticked otherwise.
            viewHolder.mCheckBox.setChecked(position == selectedPosition);
            if (position == selectedPosition) {
                currentCheckBox = viewHolder.mCheckBox;
                viewHolder.mCheckBox.setChecked(true);

            }

            viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check box has already toggled itself when onClick runs, so "checked"
                    // here means a previously unticked box was tapped. The old box is unticked,
                    // this box becomes current, and its position is stored so later binds tick it.
                    // The listener must be set before such a tap, since it is called without a
                    // check.
                    if (viewHolder.mCheckBox.isChecked()) {
                        currentCheckBox.setChecked(false);
                        currentCheckBox = viewHolder.mCheckBox;
                        selectedPosition = position;
                        viewHolder.mCheckBox.setChecked(true);

                        onItemClickListener.OnItemClick(position);
                    } else {
                        // Tapping the ticked box unticks it, so it is ticked straight back. This
                        // keeps one choice selected, and no callback is made.
                        viewHolder.mCheckBox.setChecked(true);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size, so the list must not be null.
        return objectLists.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cash_bank_name)
        TextView itemCashBankName;
        @BindView(R.id.mCheckBox)
        CheckBox mCheckBox;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
