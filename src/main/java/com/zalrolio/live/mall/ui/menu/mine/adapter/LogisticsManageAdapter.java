/*
 * Shows one row per logistics entry: an image, the name followed by its show id, a state label
 * chosen from a numeric code, the courier and the tracking number. Each row has two links that
 * start the order details and logistics details activities, both given the entry's order id. The
 * constructor keeps the caller's list by reference and changeDataList appends to that same list,
 * so the caller and the adapter share one set of rows. Rows come from item_com_logistics_view, and
 * ItemViewHolder's fields are filled by ButterKnife.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.LogisticsDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.LogisticsManageEntity;
import com.zalrolio.live.mall.utils.ClickUtils;

import java.util.List;

public class LogisticsManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. Binding and getItemCount read it, and changeDataList adds to
     * it.
     */
    private List<LogisticsManageEntity.DataBean.ObjectListsBean> objectLists;

    public LogisticsManageAdapter(Context context, List<LogisticsManageEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of the row root are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_com_logistics_view, parent, false);
        return new LogisticsManageAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns ItemViewHolder, so this check always passes here.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A new options object is built on each bind. The placeholder is shown while the image
            // loads.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(objectLists.get(position).getImg()).apply(options).into(itemHolder.comImg);
            // For example, name "Cup" and show id "A12" give "Cup(A12)". A null part is printed as
            // the text "null".
            itemHolder.comName.setText(objectLists.get(position).getName() + "(" + objectLists.get(position).getShowId() + ")");
            // The state string must hold a decimal integer, because parseInt throws on null or
            // non-numeric text. For example, "3" selects case 3, and "12" falls through to
            // default.
            switch (Integer.parseInt(objectLists.get(position).getExState())){
                case 0:
                    itemHolder.logisticsState.setText("在途中");
                    break;
                case 1:
                    itemHolder.logisticsState.setText("已揽收");
                    break;
                case 2:
                    itemHolder.logisticsState.setText("疑难");
                    break;
                case 3:
                    itemHolder.logisticsState.setText("已签收");
                    break;
                case 4:
                    itemHolder.logisticsState.setText("退签");
                    break;
                case 5:
                    itemHolder.logisticsState.setText("同城派送中");
                    break;
                case 6:
                    itemHolder.logisticsState.setText("退回");
                    break;
                case 7:
                    itemHolder.logisticsState.setText("转单");
                    break;
                case 8:
                    itemHolder.logisticsState.setText("暂无物流信息");
                    break;
                // Codes outside 0 to 8 clear the state text.
                default:
                    itemHolder.logisticsState.setText("");
                    break;
            }
            itemHolder.expressCompany.setText(objectLists.get(position).getLogistics());
            itemHolder.expressCode.setText(objectLists.get(position).getExpressNum());
            // Listeners are set again on every bind, so a recycled holder does not keep the
            // previous row's target. The entry is read at the captured position when the click
            // happens. The activity is started only when ClickUtils.isFastDoubleClick returns
            // false.
            itemHolder.lookComDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(context, AnchorOrderDetailsActivity.class);
                        intent.putExtra("orderId", objectLists.get(position).getOrderId());
                        context.startActivity(intent);
                    }
                }
            });
            // Works like the details link above, with the same "orderId" extra key, but starts
            // LogisticsDetailsActivity.
            itemHolder.lookLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(context, LogisticsDetailsActivity.class);
                        intent.putExtra("orderId", objectLists.get(position).getOrderId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Fields are package-private so the binding class in this package can assign them and later
     * set them to null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comName)
        TextView comName;
        @BindView(R.id.lookComDetails)
        TextView lookComDetails;
        @BindView(R.id.comImg)
        ImageView comImg;
        @BindView(R.id.logisticsState)
        TextView logisticsState;
        @BindView(R.id.expressCompany)
        TextView expressCompany;
        @BindView(R.id.expressCode)
        TextView expressCode;
        @BindView(R.id.lookLogistics)
        TextView lookLogistics;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return objectLists.size();
    }


    /**
     * Appends rather than replaces. For example, 10 rows plus a page of 10 gives 20, and
     * duplicates are kept. notifyDataSetChanged then rebinds every visible row.
     */
    public void changeDataList(List<LogisticsManageEntity.DataBean.ObjectListsBean> list) {
        objectLists.addAll(list);
        notifyDataSetChanged();
    }
}
