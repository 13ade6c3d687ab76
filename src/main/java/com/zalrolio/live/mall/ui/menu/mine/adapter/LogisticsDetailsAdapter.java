/*
 * Shows a timeline of tracking messages, one row per message, with its text and time. The dot
 * marks the first row in pink and all others in grey. A connecting line is drawn below every row
 * except the last. Both styles are set afresh on each bind, because holders are reused across
 * positions.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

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
import com.zalrolio.live.mall.ui.menu.mine.bean.ComLogisticsEntity;

import java.util.List;

public class LogisticsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ComLogisticsEntity.DataBean.MessagesBean> messages;

    public LogisticsDetailsAdapter(Context context, List<ComLogisticsEntity.DataBean.MessagesBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_first_info, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.logisticsInfo.setText(messages.get(position).getExContext());
            itemHolder.logisticsInfoTime.setText(messages.get(position).getExTime());
            // The grey dot is set first, so a recycled holder that previously showed row 0 loses
            // its pink dot.
            itemHolder.dot.setBackgroundResource(R.drawable.shape_dot_grey);
            // Only position 0 gets the pink dot. With three messages, row 0 is pink and rows 1 and
            // 2 are grey.
            if (position == 0) {
                itemHolder.dot.setBackgroundResource(R.drawable.shape_dot_pink);
            }
            // reset first, recycled holders may come from the last row
            itemHolder.line.setVisibility(View.VISIBLE);
            // The last row hides its line. With three messages, only row 2's line is gone. With
            // one message, row 0 is both pink and without a line.
            if (position == messages.size() - 1) {
                itemHolder.line.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public int getItemCount() {
        // The messages list must not be null, since its size is read directly.
        return messages.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.logisticsInfo)
        TextView logisticsInfo;
        @BindView(R.id.logisticsInfoTime)
        TextView logisticsInfoTime;
        @BindView(R.id.dot)
        TextView dot;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
