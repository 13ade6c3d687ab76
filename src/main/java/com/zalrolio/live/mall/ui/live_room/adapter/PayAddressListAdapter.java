/*
 * Lists the user's saved addresses to choose from, reading rows from
 * userAddressEntity.getData().getObjectLists(). The adapter keeps a single selection.
 * selectedPosition names the chosen row, and currentCheckBox holds that row's bound CheckBox, so a
 * tap on another row can uncheck the old box directly without rebinding. Selection and edit taps
 * go out through PayAddressOnClickListener with the row position, and setPayAddressOnClickListener
 * must be called before any tap.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;

import io.reactivex.annotations.NonNull;

public class PayAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private UserAddressEntity userAddressEntity;
    /**
     * CheckBox of the selected row. It is set when that row is bound or tapped and stays null
     * until then.
     */
    private CheckBox currentCheckBox;
    /**
     * Changed only by a checkbox tap on an unchecked row. onBindViewHolder reads it to decide
     * which box to check.
     */
    private int selectedPosition = 0;

    public PayAddressListAdapter(Context context, UserAddressEntity userAddressEntity) {
        this.context = context;
        this.userAddressEntity = userAddressEntity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_selected_address, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder mHolder = (ItemViewHolder) holder;
            // Addresses of 10 or more characters are cut to their first 9 plus "...". For example,
            // a 12-character address shows characters 0 to 8 and then the ellipsis, while a
            // 9-character one shows in full.
            if (userAddressEntity.getData().getObjectLists().get(position).getAddress().length() >= 10) {
                mHolder.itemPayAddressUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(position).getAddress().substring(0, 9) + "...");
            }
            if (userAddressEntity.getData().getObjectLists().get(position).getAddress().length() < 10) {
                mHolder.itemPayAddressUserAddress.setText("地址：" + userAddressEntity.getData().getObjectLists().get(position).getAddress());
            }
            mHolder.itemPayAddressUserName.setText(userAddressEntity.getData().getObjectLists().get(position).getName());
            mHolder.itemPayAddressUserPhone.setText(userAddressEntity.getData().getObjectLists().get(position).getPhone());
            // Binding the selected row checks it and makes it current; other rows are unchecked.
            // The first address is selected by default.
            mHolder.itemPayAddressCheckbox.setChecked(position == selectedPosition);
            if (position == selectedPosition) {
                currentCheckBox = mHolder.itemPayAddressCheckbox;
            }
            /**
             * CheckBox点击事件
             */
            mHolder.itemPayAddressCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when onClick runs. So isChecked()
                    // returning true means the user just checked a row that was unchecked.
                    if (mHolder.itemPayAddressCheckbox.isChecked()) {
                        // The old box is unchecked before currentCheckBox is repointed. Doing it
                        // afterwards would uncheck the row just chosen.
                        currentCheckBox.setChecked(false);
                        currentCheckBox = mHolder.itemPayAddressCheckbox;
                        selectedPosition = position;
                        mHolder.itemPayAddressCheckbox.setChecked(true);
                        onItemClickListener.onSelected(position);
                    } else {
                        //当前item已经被选中，不能单独取消选中
                        mHolder.itemPayAddressCheckbox.setChecked(true);
                    }
                }
            });
            mHolder.itemPayAddressEditing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is reported; it indexes getObjectLists() as it stood at
                    // bind time.
                    onItemClickListener.onEditing(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the entity's list, and getData() and getObjectLists() are read
        // on every call.
        return userAddressEntity.getData().getObjectLists().size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pay_address_checkbox)
        CheckBox itemPayAddressCheckbox;
        @BindView(R.id.item_pay_address_user_name)
        TextView itemPayAddressUserName;
        @BindView(R.id.item_pay_address_user_phone)
        TextView itemPayAddressUserPhone;
        @BindView(R.id.item_pay_address_user_address)
        TextView itemPayAddressUserAddress;
        @BindView(R.id.item_pay_address_editing)
        ImageButton itemPayAddressEditing;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setPayAddressOnClickListener(PayAddressOnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for a row tap. onSelected runs after a new address is checked, and onEditing runs
     * when the edit button is tapped; both receive the adapter position.
     */
    public interface PayAddressOnClickListener {
        void onEditing(int position);

        void onSelected(int position);
    }

    private PayAddressOnClickListener onItemClickListener;
}
