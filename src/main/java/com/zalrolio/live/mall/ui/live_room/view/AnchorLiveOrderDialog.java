/*
 * A bottom dialog that lists the anchor's live-room orders, fetched page by page for the userId
 * stored in shared preferences. onActivityCreated requests page 1 behind a loading view and
 * creates the adapter only when the result state is 1. After that, each load-more gesture requests
 * currentPage, passes the page's list to the adapter and advances the page. Pull-to-refresh is
 * off, so load-more is the only way to fetch again. The visible listener is told true when the
 * view is created and false when it is destroyed.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.ui.live_room.adapter.AnchorLiveOrderAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.AnchorLiveOrderEntity;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 直播间订单
 */
public class AnchorLiveOrderDialog extends DialogFragment {

    RecyclerView mRecycler;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private AnchorLiveOrderAdapter adapter;
    private DialogVisibleListener visibleListener;
    /**
     * The next page for load-more. It starts at 2 because the first request fetches page 1, and it
     * only advances after a state-1 page reaches an existing adapter.
     */
    private int currentPage = 2;
    /**
     * Built in onActivityCreated around refreshLayout; it shows the loading view and the empty
     * message over the list.
     */
    private LoadingController loadingController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_live_order, container);
        if (null != visibleListener) {
            visibleListener.isDialogVisible(true);
        }
        // ButterKnife.bind below is kept to supply the unbinder used in onDestroyView.
        mRecycler = view.findViewById(R.id.mRecycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        //设置点击外部取消
        getDialog().setCanceledOnTouchOutside(true);
        //刷新属性
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // Content ignores touches while a refresh runs.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the first page has not created the adapter, a state-1 result here is dropped
                // and currentPage stays unchanged.
                RetrofitProvider.getInstance()
                        .API()
                        .requestAnchorLiveOrderMore(BaseApplication.getApp().getSpUtils().getString("userId"), currentPage)
                        .compose(RxSchedulers.setThread())
                        .subscribe(new BaseObserver<AnchorLiveOrderEntity>() {
                            @Override
                            protected void onRequestStart() {

                            }

                            @Override
                            protected void onSuccess(AnchorLiveOrderEntity entity) {
                                // Stops the load-more indicator before the state check, so it
                                // stops for every state.
                                refreshLayout.finishLoadMore(true);
                                // State 1 adds the page, 2 shows a server-error toast, 3 is
                                // ignored, and 4 marks the list as having no more data, which
                                // stops further load-more calls.
                                switch (entity.getState()) {
                                    case 1://拉取成功
                                        if (adapter != null) {
                                            currentPage++;
                                            adapter.changeDataList(entity.getData().getObjectLists());
                                        }
                                        break;
                                    case 2: //异常
                                        T.show("服务器异常");
                                        break;
                                    case 3:
                                        break;
                                    case 4://没有更多数据了～
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        break;
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) {
                                // Marks the load as failed, so the user can pull to try the same
                                // page again.
                                refreshLayout.finishLoadMore(false);
                                T.show(isNetWorkError ? "网络异常" : "服务器异常");
                            }

                            @Override
                            protected void onRequestEnd() {
                            }
                        });
            }
        });

        //recyclerView设置
        mRecycler.setItemAnimator(null);
        // Vertical list; the adapter is only set once page 1 arrives with state 1.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        //Loading的未加载出来时
        loadingController = new LoadingController.Builder(getActivity(), refreshLayout).build();
        // First page, page 1, for the stored userId; load-more continues from page 2.
        RetrofitProvider.getInstance()
                .API()
                .requestAnchorLiveOrder(BaseApplication.getApp().getSpUtils().getString("userId"),1)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<AnchorLiveOrderEntity>() {
                    @Override
                    protected void onRequestStart() {
                        // Shows the loading view over refreshLayout until a result or failure
                        // arrives.
                        loadingController.showOtherLoading();
                    }

                    @Override
                    protected void onSuccess(AnchorLiveOrderEntity entity) {
                        loadingController.dismissLoading();
                        // Only state 1 creates and attaches the adapter that load-more needs.
                        // State 4 shows the empty-orders message, and states 2 and 3 leave the
                        // list blank once loading is dismissed.
                        switch (entity.getState()) {
                            case 1://拉取成功
                                adapter = new AnchorLiveOrderAdapter(getActivity(), entity.getData().getObjectLists());
                                mRecycler.setAdapter(adapter);
                                break;
                            case 2: //异常
                                break;
                            case 3:
                                break;
                            case 4://没有更多数据了～
                                loadingController.showDefaultBlack("暂无订单展示哦～");
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingController.dismissLoading();
                        T.show(isNetWorkError ? "网络异常" : "服务器异常");
                    }

                    @Override
                    protected void onRequestEnd() {
                    }
                });
    }

    @Override
    public void onResume() {
        // Docks the dialog at the bottom of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // Integer division happens first, so a display 1921 px tall gives 1921 / 5 = 384, and 384
        // * 3 = 1152 px.
        params.height = (dm.heightPixels / 5) * 3;
        getDialog().getWindow().setAttributes(params);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Reports the dialog hidden and releases the unbinder returned in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != visibleListener) visibleListener.isDialogVisible(false);
        unbinder.unbind();
    }

    /**
     * Must be set before the view is created, or the visible=true call in onCreateView is missed.
     */
    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }
}
