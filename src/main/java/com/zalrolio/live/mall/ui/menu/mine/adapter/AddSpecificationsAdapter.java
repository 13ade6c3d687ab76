/*
 * Shows a list of specification strings as editable rows, followed by one extra row that adds a
 * new empty entry. The shared specifications list drives both the row count and the view type. A
 * click on the add row appends to that same list and refreshes every row. Edits in a row go to
 * OnItemChangedListener with the row's position and the new text, and the adapter itself never
 * writes edited text into the list.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class AddSpecificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> specifications;
    private OnItemChangedListener onItemChangedListener;

    public AddSpecificationsAdapter(Context context, List<String> specifications) {
        this.context = context;
        this.specifications = specifications;
    }

    /**
     * With three specifications, positions 0 to 2 return 10002 (edit rows) and position 3 returns
     * 10001 (the add row).
     */
    @Override
    public int getItemViewType(int position) {
        // The row after the last specification is the "add" row
        if (position == specifications.size()) {
            return 10001;
        } else {
            return 10002;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 10001) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_specification_end_add, parent, false);
            return new ItemEndViewHolder(view);
        } else if (viewType == 10002) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_specification_edit, parent, false);
            return new ItemViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The watcher from the previous binding is removed before the text is set, and an
            // empty entry sets empty text, so the field never keeps an earlier row's text.
            if (itemHolder.textWatcher != null) {
                itemHolder.itemSpecificationEd.removeTextChangedListener(itemHolder.textWatcher);
            }
            itemHolder.itemSpecificationEd.setText(specifications.get(position));
            itemHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not reported, so clearing a field leaves whatever value the
                    // listener last received for that row.
                    if (!s.toString().isEmpty()) {
                        // The position is the one captured at binding time. The listener must be
                        // set before the user types, because it is called without a null check.
                        onItemChangedListener.OnItemAddChanged(position, s.toString());
                    }
                }
            };
            itemHolder.itemSpecificationEd.addTextChangedListener(itemHolder.textWatcher);
        }
        if (holder instanceof ItemEndViewHolder) {
            ItemEndViewHolder itemHolder = (ItemEndViewHolder) holder;
            itemHolder.itemSpecificationAddLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list must support add. After the full refresh, the new empty entry
                    // becomes an edit row just before the add row.
                    specifications.add("");
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size makes room for the trailing add row, so an empty list still
        // shows the add row alone.
        return specifications.size() + 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_specification_ed)
        EditText itemSpecificationEd;

        /**
         * Holds the watcher from the last binding so the next binding of this recycled holder can
         * remove it before a new one is attached.
         */
        TextWatcher textWatcher;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemEndViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_specification_add_layout)
        LinearLayout itemSpecificationAddLayout;

        public ItemEndViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemChangedListener {
        void OnItemAddChanged(int position, String string);
    }

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

}
