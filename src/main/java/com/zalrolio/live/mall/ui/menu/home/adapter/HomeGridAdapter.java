/*
 * Shows one page of a paged grid of category entries, where each adapter instance covers the slice
 * of the shared list that starts at mIndex * mPagerSize and holds at most mPagerSize items.
 * getCount sizes that slice, and getItem, getItemId and getView turn a page-local position into a
 * list index by adding the page offset. Tapping a cell opens LiveTypeListActivity with the entry's
 * sort text and its one-based index in the whole list.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.home.activity.LiveTypeListActivity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendEntity;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {

    private Context context;
    private List<HomeRecommendEntity.DataBean.ManageSortBean> listData;
    /**
     * Zero-based page number; together with mPagerSize it fixes where this page starts in
     * listData.
     */
    private int mIndex;
    private int mPagerSize;
    private LayoutInflater inflater;

    public HomeGridAdapter(Context context, List<HomeRecommendEntity.DataBean.ManageSortBean> listData, int mIndex,
                           int mPagerSize) {
        this.context = context;
        this.listData = listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Worked example with 10 items and a page size of 8: page 0 gets 8 cells because 10 > 8, and
     * page 1 gets 10 - 8 = 2 cells because 10 <= 16.
     */
    @Override
    public int getCount() {
        //最后一页只显示剩余的个数,其余页显示满页
        return listData.size() <= (mIndex + 1) * mPagerSize ? listData.size() - mIndex * mPagerSize : mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position + (mIndex) * mPagerSize);
    }

    /**
     * The id is the absolute index into listData, not the position within the page.
     */
    @Override
    public long getItemId(int position) {
        return position + (mIndex) * mPagerSize;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyViewHolder myViewHolder;
        // A recycled view keeps its MyViewHolder in the tag, so findViewById runs only when a cell
        // is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_home_grid, viewGroup, false);
            myViewHolder = new MyViewHolder();
            myViewHolder.proName = view.findViewById(R.id.tv);
            myViewHolder.imgUrl = view.findViewById(R.id.iv);
            view.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) view.getTag();
        }

        // Absolute index of this cell; it is final so the click listener below can capture it.
        final int pos = position + mIndex * mPagerSize;
        final HomeRecommendEntity.DataBean.ManageSortBean bean = listData.get(pos);
        myViewHolder.proName.setText(bean.getSort());
        Glide.with(context).load(bean.getImg()).into(myViewHolder.imgUrl);
        // The listener is set again on every bind, so a recycled cell opens the entry it now
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveTypeListActivity.class);
                intent.putExtra("liveType", bean.getSort());
                // The index is sent one-based, so the first entry of the whole list arrives as 1.
                intent.putExtra("position", pos + 1);
                context.startActivity(intent);
            }
        });
        return view;
    }

    class MyViewHolder {
        private TextView proName;
        private ImageView imgUrl;
    }
}
