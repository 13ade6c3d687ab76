/*
 * Plays one live room for a viewer. On setup it keeps the screen on and, based on the "type"
 * intent extra, asks LivePlayPresenter for a room either by list position or by live number; the
 * presenter answers through the LivePlayView callbacks. A live room is shown as a one-page
 * vertical pager holding a LivePlayFragment built from the response data. A room that is not live
 * shows a placeholder with the anchor's details and stores the anchor id in userId. The follow
 * button and the home-page link both use that id.
 */
package com.zalrolio.live.mall.ui.live_room.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LiveInfoEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LivePlayEntity;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePlayFragment;
import com.zalrolio.live.mall.ui.live_room.presenter.LivePlayPresenter;
import com.zalrolio.live.mall.ui.live_room.view.LivePlayView;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * 描述: 直播播放页面
 */
public class LivePlayActivity extends BaseActivity<LivePlayView, LivePlayPresenter> implements LivePlayView {


    @BindView(R.id.mVerticalViewPager)
    VerticalViewPager mVerticalViewPager;

    /**
     * Made visible when the room is not live or the response state is 4; nothing in this class
     * hides it again.
     */
    @BindView(R.id.noPlayLayout)
    LinearLayout noPlayLayout;
    @BindView(R.id.attention_live)
    TextView attentionLive;
    @BindView(R.id.anchorName)
    TextView anchorName;
    @BindView(R.id.anchor_img)
    ImageView anchorImg;

    /**
     * The anchor id, set only from a response whose room state is 0; until then it is null, and it
     * is passed to the follow, unfollow and home-page actions.
     */
    private String  userId;

    @Override
    protected void initView() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenUtils.setLightStatusBar(this, false);

        // With no extras, no request is made. With extras, a missing "type" also reads as -1, so
        // it takes the position path, with position itself defaulting to -1. Type 2 requests by
        // the "liveNum" string, and any other type requests nothing.
        if (getIntent().getExtras() != null) {
            if (getIntent().getIntExtra("type", -1) == -1) {
                getPresenter().requestLiveInfo(getIntent().getIntExtra("position", -1)
                        , BaseApplication.getApp().getSpUtils().getString("userId"));
            }

            if (getIntent().getIntExtra("type", -1) == 2) {
                getPresenter().requestAttentionLiveInfo(getIntent().getExtras().getString("liveNum"), BaseApplication.getApp().getSpUtils().getString("userId"));
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.at_live_play;
    }

    @Override
    protected LivePlayPresenter createPresenter() {
        return new LivePlayPresenter();
    }

    /**
     * State 1 needs no handling here, 2 shows a toast and 4 shows the placeholder; other states
     * change nothing.
     */
    @Override
    public void requestPlayList(LivePlayEntity entity) {
        switch (entity.getState()) {
            case 1:
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 4: //暂无直播
                noPlayLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void requestLiveInfo(LiveInfoEntity entity) {
        // Two state fields are read: the outer one is the response status and the inner
        // getData().getState() is the room status, where 1 builds the pager and 0 shows the
        // placeholder with the anchor's nickname. Other room values leave the screen unchanged.
        switch (entity.getState()) {
            case 1: //成功的逻辑处理
                if (entity.getData().getState() == 1) { //直播中
                    // Every live response installs a fresh adapter, replacing any earlier one.
                    mVerticalViewPager.setAdapter(new VerticalViewAdapter(getSupportFragmentManager(), entity.getData()));
                }

                if (entity.getData().getState() == 0) {
                    userId = entity.getData().getAnchorId();
                    noPlayLayout.setVisibility(View.VISIBLE);
                    anchorName.setText(entity.getData().getNickName());
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 4: //暂无直播
                noPlayLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles the same state cases as requestLiveInfo, but the not-live case also loads the avatar
     * circle-cropped with a placeholder, and the follow label is set from attenState.
     */
    @Override
    public void requestAttentionLiveInfo(LiveInfoEntity entity) {
        switch (entity.getState()) {
            case 1: //成功的逻辑处理
                if (entity.getData().getState() == 1) { //直播中
                    mVerticalViewPager.setAdapter(new VerticalViewAdapter(getSupportFragmentManager(), entity.getData()));
                }
                if (entity.getData().getState() == 0) {
                    userId = entity.getData().getAnchorId();
                    noPlayLayout.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.blank_image);
                    options.transform(new CircleCrop());
                    Glide.with(mContext).load(entity.getData().getFaceUrl()).apply(options).into(anchorImg);
                    anchorName.setText(entity.getData().getNickName());
                }

                // The label text doubles as follow state for the click handler, so 0 and 1 must
                // map to exactly these two strings; any other attenState leaves the layout's text.
                if (entity.getData().getAttenState() == 0) {
                    attentionLive.setText("关注");
                }

                if (entity.getData().getAttenState() == 1) {
                    attentionLive.setText("已关注");
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 4: //暂无直播
                noPlayLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Wraps one room's data in a pager that always reports a single page, so getItem is asked only
     * for position 0.
     */
    private class VerticalViewAdapter extends FragmentPagerAdapter {
        private LiveInfoEntity.DataBean dataBean;

        private VerticalViewAdapter(FragmentManager fm, LiveInfoEntity.DataBean dataBean) {
            super(fm);
            this.dataBean = dataBean;
        }

        @Override
        public Fragment getItem(int position) {
            return LivePlayFragment.newInstance(position, dataBean);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Removes the keep-screen-on flag that initView added.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @OnClick({R.id.close_live, R.id.attention_live, R.id.goHomePage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_live:
                finish();
                break;
            case R.id.attention_live:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Whether to follow or unfollow is decided by comparing the label with the
                    // exact strings set elsewhere. Both calls send the stored userId as the
                    // followed party with 0 as the last argument, and the label flips only when
                    // the server returns state 1.
                    if (attentionLive.getText().toString().equals("关注")) {
                        RetrofitProvider.getInstance().API().addAttention(BaseApplication.getApp().getSpUtils().getString("userId"),
                                userId, 0).compose(RxSchedulers.setThread()).subscribe(new BaseObserver<BaseEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity entity) {
                                if (entity.getState() == 1) {
                                    attentionLive.setText("已关注");
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) {

                            }

                            @Override
                            protected void onRequestEnd() {

                            }

                            @Override
                            protected void onRequestStart() {

                            }
                        });
                    }

                    // Mirror of the follow branch: when the label reads as followed, it requests
                    // cancellation and, on state 1, restores the follow text.
                    if (attentionLive.getText().toString().equals("已关注")) {
                        RetrofitProvider.getInstance().API().cancelAttention(BaseApplication.getApp().getSpUtils().getString("userId"),
                                userId,0).compose(RxSchedulers.setThread()).subscribe(new BaseObserver<BaseEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity entity) {
                                if (entity.getState() == 1) {
                                    attentionLive.setText("关注");
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) {

                            }

                            @Override
                            protected void onRequestEnd() {

                            }

                            @Override
                            protected void onRequestStart() {

                            }
                        });
                    }
                }
                break;
            case R.id.goHomePage:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Passes the anchor id under the "userId" key for PersonalHomePage.
                    Bundle bundle = new Bundle();
                    bundle.putString("userId",userId);
                    startActivity(PersonalHomePage.class, bundle);
                }
                break;
        }
    }
}
