/*
 * Shows a list of strings as text rows in a RecyclerView and reports the position of a tapped row
 * to the listener given to setOnItemClickListener. Each row is inflated from one layout, and its
 * holder fills its text field through ButterKnife. onBindViewHolder sets the text and a click
 * listener that captures the position. The adapter stores the caller's list reference and reads
 * its size for the count, so later changes to that list appear once the view is refreshed.
 */
package com.zalrolio.live.mall.ui.menu.anchor.adapter;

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

import java.util.ArrayList;

public class AnchorLiveTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private ArrayList<String> manageSorts;

    private OnItemClickListener onItemClickListener;

    public AnchorLiveTypeAdapter(Context context, ArrayList<String> manageSorts) {
        this.context = context;
        this.manageSorts = manageSorts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_live_type, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only ever returns ItemViewHolder, so this check always passes here.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;


            itemHolder.itemLiveTypeTxt.setText(manageSorts.get(position));
            // The captured position is the index at bind time. For example, tapping the third row
            // reports 2.
            itemHolder.itemLiveTypeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemClick( position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return manageSorts.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_live_type_txt)
        TextView itemLiveTypeTxt;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills itemLiveTypeTxt through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row clicks call this listener, so it must be set before any row can be tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
