/*
 * Bottom sheet listing a room's commodities. newInstance stores the room number and a start row,
 * and onCreate sets a frameless style and reads that row. onCreateView reports the dialog visible,
 * sets up the list and attaches a new CommodityListPresenter. onActivityCreated sets the animation
 * and outside-touch cancelling and requests the list, and onResume sizes the window. The answer
 * builds the adapter, hands it the stored click listener and scrolls to the stored row.
 * onDestroyView detaches the presenter and reports the dialog hidden.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.adapter.HotSellCommodityListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.live_room.presenter.CommodityListPresenter;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;

/**
 * Viewer's list of the room's on-shelf commodities (requestCommodityList(liveNum, 1)). A row
 * opens the details and its buy button hands the commodity to the listener set by the caller.
 */
public class HotSellCommodityDialogFragment extends DialogFragment implements CommodityListView {
    /**
     * Argument keys for the room number and the start row.
     */
    private static final String LIVE_NUM = "live_num";
    private static final String POSITION = "position";

    /**
     * itemClick opens a commodity's details; OnItemClick buys it.
     */
    public interface HotSellOnItemClickListener {
        void itemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean);

        void OnItemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean);
    }

    private RecyclerView mRecycler;
    private TextView dataNull;
    private HotSellCommodityListAdapter adapter;
    /**
     * Kept here because the adapter only exists once the list answer arrives.
     */
    private HotSellOnItemClickListener onItemClickListener;
    private DialogVisibleListener visibleListener;
    private CommodityListPresenter presenter;
    /**
     * Row to scroll to once the list is shown; starts as the position given to newInstance.
     */
    private int scrollToPosition;

    public static HotSellCommodityDialogFragment newInstance(String liveNum, int position) {
        HotSellCommodityDialogFragment fragment = new HotSellCommodityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LIVE_NUM, liveNum);
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
        // Without newInstance, getArguments() is null and this line throws.
        scrollToPosition = getArguments().getInt(POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_hot_sell_com, container, false);
        // Only a listener set before the view is made hears this true, so setVisibleListener must
        // be called before show.
        if (visibleListener != null) {
            visibleListener.isDialogVisible(true);
        }
        mRecycler = view.findViewById(R.id.mRecycler);
        dataNull = view.findViewById(R.id.data_null);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new CommodityListPresenter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().setCanceledOnTouchOutside(true);
        // Asks for the list only once the presenter is attached; the answer arrives in
        // requestCommodityList.
        presenter.requestCommodityList(getArguments().getString(LIVE_NUM), 1);
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full screen width.
        params.width = dm.widthPixels;
        // Dividing before multiplying truncates: a height of 1920 gives 1920 / 5 * 3 = 1152, while
        // 1919 gives 383 * 3 = 1149.
        params.height = dm.heightPixels / 5 * 3;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void requestCommodityList(CommodityListBean commodityListBean) {
        // Only states 1 and 4 change the view; any other state leaves it as it was.
        switch (commodityListBean.getState()) {
            case 1:
                dataNull.setVisibility(View.GONE);
                // A new adapter is built each time an answer arrives, on the list exactly as sent.
                adapter = new HotSellCommodityListAdapter(getActivity(), commodityListBean.getData().getObjectLists());
                adapter.setOnItemClickListener(onItemClickListener);
                mRecycler.setAdapter(adapter);
                // Applies the row kept from newInstance or from an earlier setScrollToPosition
                // call.
                setScrollToPosition(scrollToPosition);
                break;
            case 4:
                dataNull.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Scrolls the list to the given row; before the list has loaded the row is kept for then.
     */
    public void setScrollToPosition(int position) {
        scrollToPosition = position;
        // Rows out of range are kept but not scrolled to: with 3 items, position 5 or -1 does
        // nothing.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            mRecycler.scrollToPosition(position);
        }
    }

    /**
     * May be called after show(): the list is built later and takes the listener then.
     */
    public void setOnItemClickListener(HotSellOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Also passes the listener to a list that is already shown.
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        if (visibleListener != null) {
            // Pairs with the true sent in onCreateView.
            visibleListener.isDialogVisible(false);
        }
    }

    /**
     * Empty: this dialog requests only the on-shelf list, so the other callbacks have nothing to
     * do.
     */
    @Override
    public void requestAllCommodityList(CommodityAllListEntity commodityAllListEntity) {
    }

    @Override
    public void upperShelfCommodity(BaseEntity baseEntity) {
    }

    @Override
    public void lowerShelfCommodity(BaseEntity baseEntity) {
    }

    @Override
    public void editingCommodity(BaseEntity baseEntity) {
    }

    @Override
    public void deleteCommodity(BaseEntity baseEntity) {
    }
}
