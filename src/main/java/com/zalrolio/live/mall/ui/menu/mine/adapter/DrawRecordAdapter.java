/*
 * Lists records with one row per list entry, each showing a pay state, a time, a fixed status text
 * and an amount. Tapping a row reports its position to the OnItemClickListener given through
 * setOnItemClickListener. The list passed to the constructor is held as is and sets the row count.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.bean.DrawRecordEntity;

import java.util.List;

public class DrawRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DrawRecordEntity.DataBean.ObjectListsBean> objectLists;
    private OnItemClickListener onItemClickListener;

    public DrawRecordAdapter(Context context,List<DrawRecordEntity.DataBean.ObjectListsBean> objectLists){
        this.context=context;
        this.objectLists=objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_draw_record, parent, false);
        ItemViewHolder itemViewHolder=new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        if (holder instanceof ItemViewHolder){
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // The field named name shows the entry's pay state, not a name.
            itemHolder.name.setText(objectLists.get(position).getPayState());
            itemHolder.time.setText(objectLists.get(position).getTime());
            // The status is the same fixed text for every row and does not come from the entry.
            itemHolder.state.setText("提现完成");
            // The amount is shown with a ￥ prefix, so a money value of 12.5 displays as ￥12.5.
            itemHolder.money.setText(String.valueOf("￥"+objectLists.get(position).getMoney()));

            // The listener is attached on every bind and reports the position captured at that
            // bind. It must be set before any row is tapped, since it is called without a check.
            itemHolder.itemDrawRecordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return objectLists.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_draw_record_layout)
        LinearLayout itemDrawRecordLayout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.money)
        TextView money;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
