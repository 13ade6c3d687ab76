/*
 * Feeds a RecyclerView from a list of transaction records. Each position inflates an
 * item_transaction_record row and fills its name, time and yuan-marked amount from the record at
 * the same index.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.bean.TransactionRecordEntity;

import java.util.List;

/**
 * Lists the wallet's transactions: what each was, when, and its amount.
 */
public class TransactionRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. The row count reads its size each time, so a change shows
     * only after a notify call.
     */
    private List<TransactionRecordEntity.DataBean> records;

    public TransactionRecordAdapter(Context context, List<TransactionRecordEntity.DataBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params but leaves the
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_record, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        TransactionRecordEntity.DataBean record = records.get(position);
        itemHolder.name.setText(record.getName());
        itemHolder.time.setText(record.getTime());
        // The amount gets a ￥ in front, so money "25.00" shows as "￥25.00".
        itemHolder.money.setText("￥" + record.getMoney());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up its three text views once per created row, not on every bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView money;

        ItemViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            money = view.findViewById(R.id.money);
        }
    }
}
