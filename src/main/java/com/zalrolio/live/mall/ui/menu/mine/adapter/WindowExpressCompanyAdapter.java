/*
 * Shows an array of express company names as rows. When a listener is set, a tap reports the row's
 * position, so the caller can read the company at that index. The listener is looked up at tap
 * time, so it may be set before or after the rows are bound.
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
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;

/**
 * Lists the express company names in the shipping popup; a tap reports the row's position.
 */
public class WindowExpressCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String[] companies;
    /**
     * Null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public WindowExpressCompanyAdapter(Context context, String[] companies) {
        this.context = context;
        this.companies = companies;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_express_company, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.expressCompany.setText(companies[position]);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports only the index, and the caller maps it back to a name: position 2
                    // means companies[2].
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.length;
    }

    /**
     * Passing null turns tap reporting off again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView expressCompany;

        ItemViewHolder(@NonNull View view) {
            super(view);
            expressCompany = view.findViewById(R.id.express_company_name);
        }
    }
}
