/*
 * Shows a user profile page, either the signed-in user's own or another user's, chosen by
 * comparing the userId intent extra with the userId stored in SPUtils. initView records that
 * choice in CURRENT_USER, asks PersonalInfoPresenter for the profile and shows a loading overlay.
 * The response is handled in requestPersonalInfo, which removes the overlay, fills the header
 * views and builds the fragment list that PersonalTabAdapter pages through. onResume refreshes the
 * avatar and name from SPUtils on the own profile. The one click handler either opens
 * PersonalInfoActivity or toggles a follow state through the API.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ChangeImageEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.PersonalInfoEntity;
import com.zalrolio.live.mall.ui.menu.mine.fragment.PersonalHotSellFragment;
import com.zalrolio.live.mall.ui.menu.mine.fragment.PersonalLikeFragment;
import com.zalrolio.live.mall.ui.menu.mine.presenter.PersonalInfoPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.PersonalInfoView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.SPUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomePage extends BaseActivity<PersonalInfoView, PersonalInfoPresenter> implements PersonalInfoView {
    //基类LinearLayout
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    //用户头像
    @BindView(R.id.user_image)
    ImageView userImage;
    //用户性别
    @BindView(R.id.user_sex)
    ImageView userSex;
    //用户年龄
    @BindView(R.id.user_age)
    TextView userAge;
    //用户地址
    @BindView(R.id.user_address)
    TextView userAddress;
    //用户名称
    @BindView(R.id.user_name)
    TextView userName;
    //用户直播号
    @BindView(R.id.user_liveNum)
    TextView userLiveNum;
    //用户粉丝量
    @BindView(R.id.user_fans)
    TextView userFans;
    //用户获赞量
    @BindView(R.id.user_like)
    TextView userLike;
    //切换按键
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    //切换管理
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.user_attention)
    TextView userAttention;
    @BindView(R.id.changeImage)
    ImageView changeImage;
    @BindView(R.id.changeTxt)
    TextView changeTxt;

    /**
     * Pages for the pager in tab order. It is null until a successful profile response, and the
     * adapter reads it on every call instead of keeping its own copy.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles indexed by pager position. When only one page is added, only the last title is
     * shown.
     */
    private String[] title = {"往期热卖", "喜欢"};
    private LoadingController loadingController;
    /**
     * ANCHOR and USER are only tags compared with CURRENT_USER, so they just need to differ;
     * CURRENT_USER is 0 until initView sets it, which matches neither.
     */
    private int ANCHOR = 10001;
    private int USER = 10002;
    private int CURRENT_USER;
    /**
     * Signed-in user's id, read from SPUtils in initView and compared with the intent extra
     * throughout to tell the own profile from another user's.
     */
    private String personalId = null;

    @Override
    protected int layoutId() {
        return R.layout.at_personal_home_page;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height, so the header starts below the status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        personalId = BaseApplication.getApp().getSpUtils().getString("userId");
        // Another user's profile: the action label starts as "关注", and the request passes the
        // viewer's id and then the viewed id. This condition and the next one are exact opposites,
        // so only one branch runs.
        if (!getIntent().getStringExtra("userId").equals(personalId)){
            CURRENT_USER = ANCHOR;
            changeTxt.setText("关注");
            getPresenter().requestPersonalInfo(personalId, getIntent().getStringExtra("userId"));
        }
        // Own profile: both ids passed to the presenter are the signed-in user's, and changeTxt
        // keeps its layout text.
        if (getIntent().getStringExtra("userId").equals(personalId)){
            CURRENT_USER = USER;
            getPresenter().requestPersonalInfo(personalId, personalId);
        }
        //loading事件
        loadingController = new LoadingController.Builder(mContext, content).build();
        // The overlay covers content until requestPersonalInfo dismisses it, which it does first
        // on every response, whatever the state.
        loadingController.showOtherLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPUtils spUtils = BaseApplication.getApp().getSpUtils();
        if (getIntent().getStringExtra("userId").equals(personalId)){
            if (spUtils.getString("userImage") != null) {
                // Same placeholder and circle crop as in requestPersonalInfo, so the avatar looks
                // the same whichever path loaded it last.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.blank_image);
                options.transform(new CircleCrop());
                Glide.with(mContext).load(spUtils.getString("userImage")).apply(options).into(userImage);
            }
        }
        if (getIntent().getStringExtra("userId").equals(personalId)){
            if (spUtils.getString("userName") != null) {
                userName.setText(spUtils.getString("userName"));
            }
        }

    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public void requestPersonalInfo(PersonalInfoEntity entity) {
        //退出loading
        loadingController.dismissLoading();
        if (entity.getState() == 1) {
            //设置Toolbar
            setSupportActionBar(mToolbar);
            //设置返回图标
            ActionBar ab = getSupportActionBar();
            // This up indicator is what onOptionsItemSelected later receives as android.R.id.home.
            ab.setHomeAsUpIndicator(R.mipmap.arrow_left_w);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
            // A new list on each successful response, so a repeated response replaces the pages
            // instead of appending to them.
            fragments = new ArrayList<>();
            if (getIntent().getStringExtra("userId").equals(personalId)) {
                // The own profile gets the first page only when userAuthentication is 3. Otherwise
                // the pager has a single page, and getPageTitle(0) shows the last title for it.
                if (BaseApplication.getApp().getSpUtils().getInt("userAuthentication") == 3) {
                    fragments.add(PersonalHotSellFragment.newInstance(entity.getData().getLiveNum(), CURRENT_USER));
                    fragments.add(PersonalLikeFragment.newInstance(getIntent().getStringExtra("userId")));
                }else {
                    fragments.add(PersonalLikeFragment.newInstance(getIntent().getStringExtra("userId")));
                }
            }else {
                // Another user's profile always gets both pages. The hot-sell page gets the live
                // number and CURRENT_USER, which is ANCHOR here; the like page gets the viewed
                // user's id.
                fragments.add(PersonalHotSellFragment.newInstance(entity.getData().getLiveNum(), CURRENT_USER));
                fragments.add(PersonalLikeFragment.newInstance(getIntent().getStringExtra("userId")));
            }
            // Set only after the list is filled, since the adapter takes its count and titles from
            // it; setupWithViewPager then builds the tabs from those page titles.
            mViewPager.setAdapter(new PersonalTabAdapter(getSupportFragmentManager()));
            mTabLayout.setupWithViewPager(mViewPager);
            //圆形头像
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            options.transform(new CircleCrop());
            //获取数据
            Glide.with(mContext).load(entity.getData().getImg()).apply(options).into(userImage);
            // Numbers go through String.valueOf, because setText with a bare int would be taken as
            // a string resource ID.
            userAge.setText(String.valueOf(entity.getData().getAge()));
            userAddress.setText("西安");
            userName.setText(entity.getData().getNikeName());
            userLiveNum.setText("直播号   " + entity.getData().getLiveNum());
            userAttention.setText(String.valueOf(entity.getData().getAttenNum()));
            userFans.setText(String.valueOf(entity.getData().getFansNum()));
            userLike.setText(String.valueOf(entity.getData().getLikeNum()));
            // Only another user's profile shows a follow state. An attenState of 1 switches the
            // label to "已关注"; 0 or any other value keeps the "关注" set in initView.
            if (CURRENT_USER == ANCHOR) {
                switch (entity.getData().getAttenState()) {
                    case 0:
                        break;
                    case 1:
                        changeTxt.setText("已关注");
                        break;
                }
            }
        }
    }

    @Override
    public void changePersonalImage(ChangeImageEntity entity) {

    }

    @Override
    public void changePersonalName(BaseEntity entity) {

    }

    @Override
    public void changePersonalSex(BaseEntity entity) {

    }

    @Override
    public void changePersonalAge(BaseEntity entity) {

    }

    @Override
    public void changePersonalPhone(BaseEntity entity) {

    }

    /**
     * Single handler for editing_personal_info, whose effect depends on CURRENT_USER: the own
     * profile opens PersonalInfoActivity, and another user's profile follows or unfollows.
     * ClickUtils.isFastDoubleClick filters rapid repeats in addition to the binding's debouncing.
     */
    @OnClick(R.id.editing_personal_info)
    public void onViewClicked() {
        if (!ClickUtils.isFastDoubleClick()){
            if (CURRENT_USER == USER) {
                startActivity(PersonalInfoActivity.class, null);
            }
            if (CURRENT_USER == ANCHOR) {
                // The current label picks the request: "关注" sends addAttention and "已关注" sends
                // cancelAttention, each with the viewer id, the viewed id and 0. The label changes
                // only in onSuccess when state is 1, so a failed or rejected request leaves it
                // unchanged and the next click sends the same request again.
                if (changeTxt.getText().toString().equals("关注")) {
                    RetrofitProvider.getInstance().API()
                            .addAttention(personalId, getIntent().getStringExtra("userId"), 0)
                            .compose(RxSchedulers.setThread())
                            .subscribe(new BaseObserver<BaseEntity>() {
                                @Override
                                protected void onRequestStart() {

                                }

                                @Override
                                protected void onRequestEnd() {

                                }

                                @Override
                                protected void onSuccess(BaseEntity entity) {
                                    if (entity.getState() == 1) {
                                        changeTxt.setText("已关注");
                                    }
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) {

                                }
                            });
                }
                if (changeTxt.getText().toString().equals("已关注")) {
                    RetrofitProvider.getInstance().API()
                            .cancelAttention(personalId, getIntent().getStringExtra("userId"), 0)
                            .compose(RxSchedulers.setThread())
                            .subscribe(new BaseObserver<BaseEntity>() {
                                @Override
                                protected void onRequestStart() {

                                }

                                @Override
                                protected void onRequestEnd() {

                                }

                                @Override
                                protected void onSuccess(BaseEntity entity) {
                                    // A successful unfollow restores "关注", so the next click sends
                                    // addAttention again.
                                    if (entity.getState() == 1) {
                                        changeTxt.setText("关注");
                                    }
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) {

                                }
                            });
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in requestPersonalInfo; it closes the page,
        // and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-static inner class, so it reads the activity's fragments and title fields each time it
     * is called; the page count is fragments.size().
     */
    private class PersonalTabAdapter extends FragmentPagerAdapter {
        private PersonalTabAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The offset title.length - fragments.size() lines the titles up with the end of the
            // array. With 2 pages the offset is 0, so positions 0 and 1 get titles 0 and 1. With 1
            // page it is 1, so position 0 gets title 1. The list only ever holds 1 or 2 pages, so
            // the index stays within 0 to 1.
            return title[position + title.length - fragments.size()];
        }
    }
}
