/*
 * Builds the recommend tab of the home screen: a refreshable page whose header is either a muted
 * live preview or an image banner, followed by a paged icon menu and a list of recommended live
 * rooms. initView asks the presenter for page 1 and shows a loading view; the presenter answers
 * through requestSuccess, which picks the header from the background image's state and rebuilds
 * the menu, the list and the update check. Load-more requests send currentPage, which starts at 2,
 * grows only after a successful load-more and is reset to 2 on every full reload. While the
 * fragment is resumed, a Handler polls the presenter every 30 seconds, and homeInfoRefresh reloads
 * page 1 when the poll answers with state 10.
 */
package com.zalrolio.live.mall.ui.menu.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.home.activity.ComDetailsH5Activity;
import com.zalrolio.live.mall.ui.menu.home.activity.SearchActivity;
import com.zalrolio.live.mall.ui.menu.home.adapter.HomeGridAdapter;
import com.zalrolio.live.mall.ui.menu.home.adapter.HomeMenuAdapter;
import com.zalrolio.live.mall.ui.menu.home.adapter.RecommendListAdapter;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendMoreEntity;
import com.zalrolio.live.mall.ui.menu.home.presenter.HomeRecommendPresenter;
import com.zalrolio.live.mall.ui.menu.home.view.HomeRecommendView;
import com.zalrolio.live.mall.ui.menu.mine.view.UpdateTipDialog;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.GlideRoundTransform;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页面
 */
public class HomeRecommendFragment extends BaseFragment<HomeRecommendView, HomeRecommendPresenter> implements HomeRecommendView {

    /**
     * Number of menu icons per ViewPager page. initMenu divides the menu size by it to get the
     * page count, and each HomeGridAdapter also receives it.
     */
    private final static int MAX_ITEM_COUNT = 8;//每一页的最大个数

    @BindView(R.id.fr_recommend_billboard)
    XBanner mXBanner;


    @BindView(R.id.fr_recommend_recycler_3)
    RecyclerView frRecommendRecycler3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RecommendListAdapter listAdapter;//列表adapter


    @BindView(R.id.mTXCloudVideoView)
    TXCloudVideoView mTXCloudVideoView;
    private TXLivePlayer txLivePlayer;


    @BindView(R.id.viewPager_muenu)
    ViewPager mMenuPager;

    private LoadingController loadingController;

    /**
     * Banner items, rebuilt from the comImgs URLs on each initBillboard call.
     */
    private List<ImageEntity> imageEntities;

    @BindView(R.id.live_bg_layout)
    RelativeLayout liveBgLayout;
    @BindView(R.id.live_gb_img)
    ImageView liveGbImg;

    /**
     * Next page to request on load-more. Page 1 always comes from requestHomeRecommend, so
     * counting starts at 2.
     */
    private int currentPage = 2;


    @Override
    protected int layoutId() {
        return R.layout.fr_home_recommend;
    }

    @Override
    protected void initView(View view) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 and resets the paging counter, so the next
                // load-more asks for page 2 again.
                getPresenter().requestHomeRecommend(1, BaseApplication.getApp().getSpUtils().getString("userId"));
                currentPage = 2;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // currentPage is not changed here. It advances in requestHomeRecommendMore only
                // when the server answers with state 1.
                getPresenter().requestHomeRecommendMore(currentPage, BaseApplication.getApp().getSpUtils().getString("userId"));
            }
        });
        frRecommendRecycler3.setHasFixedSize(true);
        // With no item animator, replacing the list data plays no change animations.
        frRecommendRecycler3.setItemAnimator(null);
        frRecommendRecycler3.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Initial load. The answer arrives in requestSuccess, which dismisses the loading view
        // created just below.
        getPresenter().requestHomeRecommend(1, BaseApplication.getApp().getSpUtils().getString("userId"));

        // The loading view is tied to refreshLayout and stays shown until requestSuccess or
        // errorConnection calls dismissLoading.
        loadingController = new LoadingController.Builder(getActivity(), refreshLayout).build();
        loadingController.showOtherLoading();
    }


    @Override
    protected HomeRecommendPresenter createPresenter() {
        return new HomeRecommendPresenter();
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * Handles the page-1 answer. The no-more-data flag is cleared first so load-more works again
     * after a reload. State 1 builds the page, states 2 to 4 only show a toast, and any other
     * state just ends the refresh.
     */
    @Override
    public void requestSuccess(HomeRecommendEntity entity) {
        refreshLayout.setNoMoreData(false);
        loadingController.dismissLoading();
        refreshLayout.finishRefresh(true);
        switch (entity.getState()) {
            case 1:

                // A background state of 1 hides the banner and shows the live preview, and 0 does
                // the reverse. Any other value leaves both views as they were and sets up neither.
                if (entity.getData().getBgImg().getState() == 1) {
                    liveBgLayout.setVisibility(View.VISIBLE);
                    mXBanner.setVisibility(View.GONE);
                    initKmtAnchor(entity);
                }
                if (entity.getData().getBgImg().getState() == 0) {
                    liveBgLayout.setVisibility(View.GONE);
                    mXBanner.setVisibility(View.VISIBLE);
                    initBillboard(entity);
                }

                //菜单栏
                initMenu(entity);
                //推荐直播
                initRecommendLive(entity);
                //版本更新
                initUpdate(entity);
                break;
            case 2:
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
     * Loads the background image into liveGbImg with rounded corners and starts a muted live
     * stream from pushUrl in the video view. Tapping the layout opens LivePlayActivity for that
     * liveNum, with position 1 and type 2.
     */
    private void initKmtAnchor(final HomeRecommendEntity homeRecommendEntity) {

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.blank_image);
        options.transform(new GlideRoundTransform(getActivity(), 2));
        Glide.with(getActivity())
                .load(homeRecommendEntity.getData().getBgImg().getImg())
                .apply(options)
                .into(liveGbImg);


        // Each reload builds a new player. The old one loses its listener before it stops, so its
        // events no longer reach this fragment.
        if (txLivePlayer != null) {
            txLivePlayer.setPlayListener(null);
            txLivePlayer.stopPlay(true);
        }
        txLivePlayer = new TXLivePlayer(getActivity());
        txLivePlayer.setPlayerView(mTXCloudVideoView);
        txLivePlayer.setConfig(new TXLivePlayConfig());
        txLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        txLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        txLivePlayer.setMute(true);
        txLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                L.i("======", ",i================" + i);
                // On a network disconnect event the preview is stopped, not retried.
                if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    stopPlay();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        startPlay(homeRecommendEntity.getData().getBgImg().getPushUrl());

        liveBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    bundle.putInt("type", 2);
                    bundle.putString("liveNum", homeRecommendEntity.getData().getBgImg().getLiveNum());
                    startActivity(LivePlayActivity.class, bundle);
                }

            }
        });


    }


    /**
     * Plays the URL as a live FLV stream. txLivePlayer must already exist, which initKmtAnchor
     * ensures before calling this.
     */
    private void startPlay(String url) {
        txLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    /**
     * Does nothing when there is no player or it is not playing. Otherwise it detaches the
     * listener, stops the stream and destroys the video view.
     */
    private void stopPlay() {
        if (txLivePlayer != null && txLivePlayer.isPlaying()) {
            txLivePlayer.setPlayListener(null);
            txLivePlayer.stopPlay(true);

            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
            }
        }
    }


    /**
     * Compares the server's versionNum with the installed version name as exact strings. Any
     * difference shows the update dialog, and this happens again on every successful page-1 load.
     */
    private void initUpdate(HomeRecommendEntity entity) {
        if (entity.getData().getVersionNum().equals(ScreenUtils.getAppVersionName(getActivity()))) {
            //什么都不做
        } else {
            UpdateTipDialog dialog = new UpdateTipDialog();
            dialog.show(getChildFragmentManager(), "updateTipDialog");
        }
    }


    /**
     * Handles a load-more answer. On state 1 the page counter advances and the new objectLists go
     * to the list adapter, but only if a page-1 load has already created that adapter. State 3 and
     * any unknown state just end the load.
     */
    @Override
    public void requestHomeRecommendMore(HomeRecommendMoreEntity entity) {
        refreshLayout.finishLoadMore(true);
        switch (entity.getState()) {
            case 1:
                if (listAdapter != null) {
                    currentPage = currentPage + 1;
                    listAdapter.changeDataList(entity.getData().getObjectLists());
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                break;
            case 4:
                // State 4 marks the end of the data so the footer stops requesting more.
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }


    /**
     * Ends all loading states after a failed request. The null checks let it run even after unbind
     * has cleared the views.
     */
    @Override
    public void errorConnection() {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(false);
        }
        if (loadingController != null) {
            loadingController.dismissLoading();
        }
    }

    /**
     * Answer to the 30-second poll. Only state 10 triggers a full page-1 reload and resets the
     * paging counter.
     */
    @Override
    public void homeInfoRefresh(BaseEntity entity) {
        if (entity.getState() == 10) {
            getPresenter().requestHomeRecommend(1, BaseApplication.getApp().getSpUtils().getString("userId"));
            currentPage = 2;
        }
    }


    /**
     * 广告设置
     *
     * @param homeRecommendEntity
     */
    private void initBillboard(final HomeRecommendEntity homeRecommendEntity) {
        // When comImgs is null nothing is set up, so the banner keeps its earlier data and
        // listeners.
        if (homeRecommendEntity.getData().getComImgs() != null) {
            imageEntities = new ArrayList<>();
            for (String str : homeRecommendEntity.getData().getComImgs()) {
                imageEntities.add(new ImageEntity(str));
            }
            mXBanner.setBannerData(imageEntities);
            // Each banner view is filled by Glide from the item's URL, with the same placeholder
            // and corner rounding as the background image.
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.blank_image);
                    options.transform(new GlideRoundTransform(getActivity(), 2));
                    Glide.with(getActivity())
                            .load(((ImageEntity) model).getXBannerUrl())
                            .apply(options)
                            .into((ImageView) view);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        // The target depends on the banner slot. Slot 0 opens the live room given
                        // by the background image's liveNum, slots 1 and 2 open fixed pages in
                        // ComDetailsH5Activity, and later slots do nothing.
                        switch (position) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position + 1);
                                bundle.putInt("type", 2);
                                bundle.putString("liveNum", homeRecommendEntity.getData().getBgImg().getLiveNum());
                                startActivity(LivePlayActivity.class, bundle);
                                break;
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("url", "http://mall.example/f");
                                startActivity(ComDetailsH5Activity.class, bundle1);
                                break;
                            case 2:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("url", "http://mall.example/m");
                                startActivity(ComDetailsH5Activity.class, bundle2);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

        }
    }

    /**
     * 菜单栏设置
     *
     * @param entity
     */
    private void initMenu(HomeRecommendEntity entity) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Pages needed for the menu, rounded up. For example, 8 items give 1 page, 9 items give
        // 9/8 = 1.125, which rounds up to 2, and 0 items give no pages.
        int pageCount = (int) Math.ceil(entity.getData().getManageSort().size() * 1.0 / MAX_ITEM_COUNT);
        //一页显示8个，多于8个显示下一页，少于8个只显示当前页,这里使用Math.ceil向上取整效果很好
        List<View> gridViewList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // Inflated with the pager as its layout parent but not attached. The pager adapter
            // receives the view later.
            GridView gridView = (GridView) inflater.inflate(R.layout.home_grid_layout, mMenuPager, false);
            gridView.setVerticalSpacing(ScreenUtils.dp2px(12, getActivity()));
            // Every page gets the full manageSort list along with its own page index i and the
            // page size.
            gridView.setAdapter(new HomeGridAdapter(getActivity(), entity.getData().getManageSort(), i, MAX_ITEM_COUNT));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });
            gridViewList.add(gridView);
        }
        // A new adapter replaces all earlier menu pages on every reload.
        mMenuPager.setAdapter(new HomeMenuAdapter(gridViewList));
    }

    /**
     * 推荐直播
     *
     * @param homeRecommendEntity
     */
    private void initRecommendLive(final HomeRecommendEntity homeRecommendEntity) {
        // A new adapter replaces the list on each page-1 load, and requestHomeRecommendMore then
        // feeds later pages into this same adapter.
        listAdapter = new RecommendListAdapter(getActivity(), homeRecommendEntity.getData().getRecomLive());
        frRecommendRecycler3.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (!ClickUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    // The adapter position is 0-based, but it is sent 1-based.
                    bundle.putInt("position", position + 1);
                    bundle.putInt("type", 2);
                    // The tapped room's liveNum is looked up by position in the recomLive list of
                    // the entity passed to this method.
                    bundle.putString("liveNum", homeRecommendEntity.getData().getRecomLive().get(position).getLiveNum());
                    startActivity(LivePlayActivity.class, bundle);
                }
            }
        });
    }


    /**
     * 搜索框点击
     */
    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        if (!ClickUtils.isFastDoubleClick()) {
            startActivity(SearchActivity.class, null);
        }
    }

    /**
     * Main-thread handler that runs the polling task below.
     */
    Handler handler = new Handler();
    /**
     * Polling task. It asks the presenter for homeInfoRefresh and then reposts itself after 30
     * seconds, so it keeps running until removeCallbacks is called.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            getPresenter().homeInfoRefresh();
            handler.postDelayed(this, 30000);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        mXBanner.startAutoPlay();
        if (txLivePlayer != null) {
            txLivePlayer.resume();
        }
        // Removing any pending run first keeps only one polling chain alive when onResume is
        // called again.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 30000);
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
        // The player is paused only if it exists and is playing; onResume resumes it.
        if (txLivePlayer != null && txLivePlayer.isPlaying()) {
            txLivePlayer.pause();
        }
        // Ends the self-reposting poll while the fragment is stopped.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the preview stream when the view is destroyed. stopPlay checks the player and
        // video view for null itself.
        stopPlay();
    }


    /**
     * Banner item wrapping a single image URL, which XBanner reads through getXBannerUrl.
     */
    public class ImageEntity extends SimpleBannerInfo {
        String images;

        public ImageEntity(String images) {
            this.images = images;
        }

        @Override
        public String getXBannerUrl() {
            return images;
        }
    }

}
