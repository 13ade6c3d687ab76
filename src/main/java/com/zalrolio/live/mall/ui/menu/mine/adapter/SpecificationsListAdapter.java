/*
 * Shows a list of specification groups, each as a name plus a three-column grid of its values
 * handled by SpecificationsAdapter, followed by one extra row whose click goes to the listener set
 * through setOnClickAddListener. getItemCount reports one more row than the list holds, and
 * getItemViewType gives that extra index its own type code. onCreateViewHolder picks a layout from
 * that code, and onBindViewHolder branches on the holder class it produced. The list is stored as
 * passed in, so the caller must keep it non-null.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComSpecificationEntity;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SpecificationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater for both row layouts and to build the grid manager and
     * inner adapter.
     */
    private Context context;
    private List<ComSpecificationEntity> specificationEntities;

    public SpecificationsListAdapter(Context context, List<ComSpecificationEntity> specificationEntities) {
        this.context = context;
        this.specificationEntities = specificationEntities;
    }

    // The last position is the "add specification" footer row
    @Override
    public int getItemViewType(int position) {
        // Example: with three entities size() is 3, so positions 0 to 2 get 10001 and position 3,
        // the extra row counted by getItemCount, gets 10002.
        if (position == specificationEntities.size()) {
            return 10002;
        }
        return 10001;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two codes must match the ones returned by getItemViewType; any other value reaches
        // the final return.
        if (viewType == 10001) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_specifications_attribute, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 10002) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_specifications_attribute_add_bottom, parent, false);
            return new BottomViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the view type, picks the branch, so it relies on
        // onCreateViewHolder having used the matching layout for the position.
        if (holder instanceof SpecificationsListAdapter.ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.specificationName.setText(specificationEntities.get(position).getSpecificationName());
            itemViewHolder.mRecycler.setHasFixedSize(true);
            itemViewHolder.mRecycler.setItemAnimator(null);
            // A new GridLayoutManager and SpecificationsAdapter are set on every bind, so a
            // recycled holder shows only the current group's values and nothing from its previous
            // position.
            itemViewHolder.mRecycler.setLayoutManager(new GridLayoutManager(context, 3));

            SpecificationsAdapter adapter = new SpecificationsAdapter(context, specificationEntities.get(position).getSpecifications());
            itemViewHolder.mRecycler.setAdapter(adapter);
        }
        // The extra row only forwards the click, and it reads the listener field at click time, so
        // the listener must be set before the row is tapped.
        if (holder instanceof SpecificationsListAdapter.BottomViewHolder) {
            ((BottomViewHolder) holder).addSpecificationsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickAddListener.onClickAddListener();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the extra row; an empty list still gives a count of 1, showing only that
        // row.
        return specificationEntities.size() + 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.specificationName)
        TextView specificationName;
        @BindView(R.id.mRecycler)
        RecyclerView mRecycler;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_specifications_layout)
        TextView addSpecificationsLayout;

        public BottomViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives clicks from the editSpecification and deleteSpecification views that
     * SpecificationsListAdapter_ViewBinding finds, and switches on the clicked view's id.
     */
    @OnClick({R.id.editSpecification, R.id.deleteSpecification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editSpecification:
                break;
            case R.id.deleteSpecification:
                break;
        }
    }

    public interface OnClickAddListener {
        void onClickAddListener();
    }

    /**
     * Stored by setOnClickAddListener and read only inside the click handler, so replacing it
     * affects rows already bound.
     */
    private OnClickAddListener onClickAddListener;

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }
}
