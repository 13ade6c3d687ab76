/*
 * Shows an array of filter labels as a list of text rows and reports which row was tapped.
 * onBindViewHolder writes label i into row i and gives its text view a click listener. That
 * listener passes i to the OnItemClickListener stored by setOnItemClickListener. The row count is
 * the array length, and the array is used as given.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;

/**
 * 筛选列表适配器
 **/
public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;                            // android上下文对象

    /**
     * Labels shown in order: index i is row i, and the array length is the row count.
     */
    private String[] title;                               // 数据列表

    /**********************************************************************************************
     ** --------------------点击监听事件--------------------
     *********************************************************************************************/
    private OnItemClickListener onItemClickListener;    // Item点击监听事件

    public FilterListAdapter(Context context, String[] title) {
        this.context = context;
        this.title = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(context).inflate(R.layout.item_filter_txt, parent, false);

        return new ItemViewHolder(views);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // A new click listener is set on every bind, replacing the one a recycled holder
            // carried, so it reports this row's position.
            itemViewHolder.filterTxt.setText(title[position]);

            itemViewHolder.filterTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so setOnItemClickListener
                    // must be called before the user taps a row.
                    onItemClickListener.OnItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty list.
        return title.length;
    }

    /**
     * 增加适配器的点击监听事件
     **/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_txt)
        TextView filterTxt;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
