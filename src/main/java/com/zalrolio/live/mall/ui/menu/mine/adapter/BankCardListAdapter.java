/*
 * Lists bank cards in a RecyclerView, with one row per element of the caller's objectLists, which
 * is held by reference. Each row shows the bank name and card number from the entry at its
 * position. A long press on the card layout reports that position through OnItemLongClickListener,
 * which must be set with setOnItemLongClickListener before any long press, because the handler
 * calls it with no null check.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.bean.BankCardEntity;

import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BankCardEntity.DataBean.ObjectListsBean> objectLists;
    private OnItemLongClickListener onItemLongClickListener;

    public BankCardListAdapter(Context context, List<BankCardEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.itemBankName.setText(objectLists.get(position).getBankName());
            itemHolder.itemBankNum.setText(objectLists.get(position).getCardNum());
            // Returning true consumes the long press, so no ordinary click follows it on release.
            // The position passed is the one captured when this row was bound.
            itemHolder.itemBankCardLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onItemLongClickListener.onItemLongClick(position);
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Throws if objectLists is null; otherwise it follows the list's current size on each
        // call.
        return objectLists.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_bank_name)
        TextView itemBankName;
        @BindView(R.id.item_bank_num)
        TextView itemBankNum;
        @BindView(R.id.item_bank_card_layout)
        FrameLayout itemBankCardLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position, captured at bind time, of the row whose card layout was
     * long-pressed.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Replaces any earlier listener. Rows bound earlier read this field when pressed, so they also
     * use the new listener.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
