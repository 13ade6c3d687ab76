/*
 * Displays a list of saved addresses, one row per element, and passes taps on each row's delete
 * and edit buttons to an AddressOnItemClickListener as the row's position. There is a single view
 * type, so onCreateViewHolder always inflates the same layout. onBindViewHolder fills name, phone
 * and the address with a fixed prefix from the element at the bound position. The list is kept as
 * passed in, so changes the caller makes show only after the adapter is notified.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;

import java.util.List;

public class UserAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserAddressEntity.DataBean.ObjectListsBean> objectLists;

    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    public UserAddressListAdapter(Context context, List<UserAddressEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_address_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.userName.setText(objectLists.get(position).getName());
            itemViewHolder.userPhone.setText(objectLists.get(position).getPhone());
            // The address is shown after a fixed label prefix, unlike name and phone, which are
            // set as they are.
            itemViewHolder.userAddress.setText("地址：" + objectLists.get(position).getAddress());
            // Both handlers pass the position captured at this bind, so it matches the element's
            // index only while the list has not been reordered since the bind.
            itemViewHolder.userDeleteAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so it must be set before either
                    // button is tapped.
                    onItemClickListener.onDeleteAddress(position);
                }
            });
            itemViewHolder.userEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onEditAddress(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objectLists.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userPhone)
        TextView userPhone;
        @BindView(R.id.userAddress)
        TextView userAddress;
        @BindView(R.id.userDeleteAddress)
        ImageButton userDeleteAddress;
        @BindView(R.id.userEditAddress)
        ImageButton userEditAddress;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AddressOnItemClickListener {
        void onDeleteAddress(int position);

        void onEditAddress(int position);
    }

    /**
     * Set through setAddressOnItemClickListener and shared by every row's delete and edit buttons.
     */
    private AddressOnItemClickListener onItemClickListener;

    public void setAddressOnItemClickListener(AddressOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
