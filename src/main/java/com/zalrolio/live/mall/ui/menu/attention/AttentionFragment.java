/*
 * Shows the user's followed anchors along with a paged vertical list. onStart requests page 1, and
 * requestAttentionList handles the reply. A follow count of 0 shows the list with the
 * recommendation label; a count above 0 also shows the count and a horizontal strip of users.
 * Either way load-more is switched on. Each load-more asks for currentPage, and
 * requestAttentionListMore passes the results to the list adapter and advances currentPage, or
 * marks the end on state 4. Error states show a toast.
 */
package com.zalrolio.live.mall.ui.menu.attention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.attention.activity.AttentionUserActivity;
import com.zalrolio.live.mall.ui.menu.attention.adapter.AttentionListAdapter;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionUserEntity;
import com.zalrolio.live.mall.ui.menu.attention.presenter.AttentionPresenter;
import com.zalrolio.live.mall.ui.menu.attention.view.AttentionView;
import com.zalrolio.live.mall.ui.menu.home.adapter.RecommendNewAnchorAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.AttentionMoreEntity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class AttentionFragment extends BaseFragment<AttentionView, AttentionPresenter> implements AttentionView {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.attention_recycler)
    RecyclerView attentionRecycler;    @BindView(R.id.recommendLives)
    TextView recommendLives;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.attentionNum)
    TextView attentionNum;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.userAttentionList)
    LinearLayout userAttentionList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingController loadingController;
    private AttentionListAdapter attentionListAdapter;
    private RecommendNewAnchorAdapter anchorAdapter;
    /**
     * Page 1 is fetched from onStart, so the first load-more asks for page 2. The value is reset
     * to 2 on each fresh first page and goes up only after a successful load-more. For example,
     * after page 1 and two successful load-mores it is 4.
     */
    private int currentPage = 2;


    @Override
    protected void initView(View root) {
        // Pads the top container by the status bar height, so its content starts below the status
        // bar.
        mStatusBarHeight.setPadding(0,ScreenUtils.getStatusBarHeight(getActivity()),0,0);
        ScreenUtils.setLightStatusBar(getActivity(),false);
        attentionRecycler.setHasFixedSize(true);
        attentionRecycler.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        attentionRecycler.setLayoutManager(layoutManager);


        //不刷新 加载更多
        refreshLayout.setEnableRefresh(false);
        // Load-more stays off until a first page arrives. This means a page-2 request cannot run
        // before attentionListAdapter exists, and requestAttentionListMore depends on that
        // adapter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reads userId from getSpUtils() on every load. It uses currentPage without
                // changing it, because the increment waits for a successful reply.
                getPresenter().requestAttentionListMore(BaseApplication.getApp().getSpUtils().getString("userId"),currentPage);
            }
        });



        //关注主播横向列表
        mRecycler.setItemAnimator(null);
        mRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(layoutManager2);
        loadingController = new LoadingController.Builder(getActivity(), content)
                .build();
        // The loading view covers the content until the first reply, and requestAttentionList
        // dismisses it.
        loadingController.showOtherLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen refetches page 1 and rebuilds the
        // adapters in place of any pages loaded earlier.
        getPresenter().requestAttentionList(BaseApplication.getApp().getSpUtils().getString("userId"),1);

    }

    @Override
    protected int layoutId() {
        return R.layout.fr_menu_attention;
    }

    @Override
    protected AttentionPresenter createPresenter() {
        return new AttentionPresenter();
    }

    @Override
    public void requestAttentionList(AttentionEntity attentionEntity) {
        // Dismissed before the switch, so the loading view goes away for every state, error states
        // included.
        loadingController.dismissLoading();
        switch (attentionEntity.getState()) {
            case 1:
                // A fresh first page resets paging: the next load-more asks for page 2, and any
                // earlier no-more-data mark is cleared.
                currentPage = 2;
                refreshLayout.setNoMoreData(false);
                refreshLayout.setEnableLoadMore(true);

                //关注主播 = 0
                if(attentionEntity.getData().getAttenNum()==0){
                    userAttentionList.setVisibility(View.GONE);
                    recommendLives.setVisibility(View.VISIBLE);
                    attentionListAdapter = new AttentionListAdapter(getActivity(), attentionEntity.getData().getObjectLists());
                    attentionRecycler.setAdapter(attentionListAdapter);

                }
                //关注主播 >0
                if(attentionEntity.getData().getAttenNum()>0){
                    userAttentionList.setVisibility(View.VISIBLE);
                    recommendLives.setVisibility(View.GONE);
                    attentionNum.setText(String.valueOf(attentionEntity.getData().getAttenNum()));
                    attentionNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ClickUtils ignores rapid repeat taps, so a quick double tap opens
                            // AttentionUserActivity only once.
                            if (!ClickUtils.isFastDoubleClick()){
                               startActivity(AttentionUserActivity.class,null);
                            }
                        }
                    });
                    anchorAdapter = new RecommendNewAnchorAdapter(getActivity(), attentionEntity.getData().getUsers());
                    mRecycler.setAdapter(anchorAdapter);
                    attentionListAdapter = new AttentionListAdapter(getActivity(), attentionEntity.getData().getObjectLists());
                    attentionRecycler.setAdapter(attentionListAdapter);
                }

                break;
            case 2:
                // States 2, 3 and 4 only show a toast and leave the current content and paging as
                // they are. Any other state changes nothing.
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                T.show("数据为空");
                break;
        }
    }

    /**
     * The follow, unfollow and user-list callbacks belong to AttentionView, but this screen does
     * nothing with them.
     */
    @Override
    public void addAttention(BaseEntity baseEntity) {

    }

    @Override
    public void cancelAttention(BaseEntity baseEntity) {

    }

    @Override
    public void requestAttentionUserList(AttentionUserEntity attentionUserEntity) {

    }

    @Override
    public void requestAttentionListMore(AttentionMoreEntity attentionMoreEntity) {
        // The load-more spinner is ended first so it stops for every state; state 4 then follows
        // up with a no-more-data finish.
        refreshLayout.finishLoadMore(true);
        switch (attentionMoreEntity.getState()) {
            case 1:
                    // Advances only on success. With currentPage at 2, a successful reply makes it
                    // 3, so the next load-more asks for page 3.
                    currentPage++;
                    userAttentionList.setVisibility(View.VISIBLE);
                    recommendLives.setVisibility(View.GONE);
                    attentionListAdapter.changeDataList(attentionMoreEntity.getData().getObjectLists());
                break;
            case 2:
                // currentPage is left unchanged here, so the next load-more asks for the same page
                // again.
                T.show("服务器异常");
                break;
            case 4:
                // Marks the end of the data, which stops further load-more until a fresh first
                // page calls setNoMoreData(false).
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }
}
