/*
 * Shows each string of the specifications list as a plain text row from
 * item_specification_attribute, with no click handling. The list is kept by reference, so the
 * caller's changes appear after it notifies the adapter.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SpecificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> specifications;

    public SpecificationsAdapter(Context context, List<String> specifications) {
        this.context = context;
        this.specifications = specifications;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_specification_attribute, parent, false);
        return new SpecificationsAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // The row text is the string at the same index. An empty list shows no rows.
            itemHolder.specificationName.setText(specifications.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry. Duplicate strings each get their own row.
        return specifications.size();
    }


    /**
     * The field stays package-private so the binding class in this package can assign it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.specificationName)
        TextView specificationName;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
