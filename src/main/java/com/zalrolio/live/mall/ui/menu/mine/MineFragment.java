/*
 * Builds the profile screen: a round avatar and a name read from the app's SPUtils store, a
 * five-item personal menu, and, for users whose stored authentication value is 3, a second anchor
 * menu. initView sets up the avatar, the name and the first menu. onStart checks the
 * authentication value and may build the second menu. onResume reloads the avatar and name so that
 * changes made on other screens appear on return. Menu taps map grid positions to activities, and
 * each is guarded by ClickUtils.isFastDoubleClick except the share item, which opens a dialog.
 */
package com.zalrolio.live.mall.ui.menu.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.live_room.view.ShareDialogFragment;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorComManageActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorDataManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.KmtServiceActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.LogisticsManageActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.ui.menu.mine.activity.SettingActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserAddressManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserOrderManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.WalletActivity;
import com.zalrolio.live.mall.ui.menu.mine.adapter.MineManageIconAdapter;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.SPUtils;

public class MineFragment extends BaseFragment {
    //菜单背部
    @BindView(R.id.mine_manage_recycler)
    RecyclerView mineManageRecycler;
    //认证类型
    @BindView(R.id.user_type)
    TextView userType;
    //用户头像
    @BindView(R.id.userImage)
    ImageView userImage;
    //用户名称
    @BindView(R.id.userName)
    TextView userName;
    //是否认证
    @BindView(R.id.mine_switch_user)
    LinearLayout mineSwitchUser;
    //第二部分菜单
    @BindView(R.id.mine_manage_recycler1)
    RecyclerView mineManageRecycler1;
    /**
     * Made visible in onStart, together with the second menu, when the stored authentication value
     * is 3.
     */
    @BindView(R.id.anchor_title)
    TextView anchorTitle;
    //分享弹窗
    private ShareDialogFragment shareDialogFragment;

    @Override
    protected int layoutId() {
        return R.layout.fr_menu_mine;
    }

    @Override
    protected void initView(View view) {
        // The placeholder shows while the image loads, and CircleCrop makes the avatar round.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.blank_image);
        options.transform(new CircleCrop());
        Glide.with(getActivity()).load(BaseApplication.getApp().getSpUtils().getString("userImage")).apply(options).into(userImage);
        userName.setText(BaseApplication.getApp().getSpUtils().getString("userName"));
        //个人管理
        int[] mineManageIcon = new int[]{R.mipmap.mine_manage_8, R.mipmap.mine_manage_4, R.mipmap.mine_manage_6, R.mipmap.mine_manage_7, R.mipmap.mine_manage110};
        // Icons and titles are parallel arrays: index i of each forms grid item i, and the click
        // switch below depends on that same order.
        String[] mineManageTitle = new String[]{"个人订单", "地址管理", "客服", "设置", "分享"};
        // Animations are off and the size is fixed; the menu contents are not changed after this
        // setup.
        mineManageRecycler.setItemAnimator(null);
        mineManageRecycler.setHasFixedSize(true);
        // Five columns for five items, so the whole menu sits in one row.
        mineManageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        MineManageIconAdapter mineManageIconAdapter = new MineManageIconAdapter(getActivity(), mineManageIcon, mineManageTitle);
        mineManageRecycler.setAdapter(mineManageIconAdapter);
        mineManageIconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position is the grid index, matching the title array: 0 orders, 1 addresses, 2
                // service, 3 settings, 4 share.
                switch (position) {
                    case 0:
                        // The tap is dropped when ClickUtils.isFastDoubleClick returns true.
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(UserOrderManage.class, null);
                        }
                        break;

                    case 1:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(UserAddressManage.class, null);
                        }
                        break;

                    case 2:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(KmtServiceActivity.class, null);
                        }
                        break;

                    case 3:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(SettingActivity.class, null);
                        }
                        break;

                    case 4:
                        // Share has no double-click check; each tap creates a new dialog with
                        // fixed title and description text and stores it in shareDialogFragment,
                        // replacing the earlier reference.
                        shareDialogFragment = ShareDialogFragment.newInstance("西北人的app，青禾优选8月1日早上9点全面测试运营", "青禾优选是全球首家地域性交互式直播购物体验平台，服务于西北地域和中部个别地区三四五线城市3亿用户群体。平台有各种精选商品在线直播热售，还有多种活动商品供您抢购，享受更多福利尽在青禾优选app。");
                        shareDialogFragment.show(getChildFragmentManager(), "shareDialogFragment");
                        break;
                }
            }
        });
    }

    /**
     * 根据用户认证状态决定是否展示主播管理菜单
     */
    @Override
    public void onStart() {
        super.onStart();
        // This local int hides the userType TextView field; it holds the stored userAuthentication
        // value.
        int userType = BaseApplication.getApp().getSpUtils().getInt("userAuthentication");
        if (userType != -1) {
            // Only the value 3 shows the anchor menu and its title; any other value leaves their
            // visibility as it was.
            if (userType == 3) {
                mineManageRecycler1.setVisibility(View.VISIBLE);
                // Runs on every onStart that sees value 3, so each return to the screen builds and
                // sets a new adapter.
                setAnchorType();
                anchorTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新头像和用户名，跳转到其他页面之后再返回
     */
    @Override
    public void onResume() {
        super.onResume();
        SPUtils spUtils = BaseApplication.getApp().getSpUtils();
        // Each value is applied only when it is non-null, so a null keeps whatever initView or the
        // previous onResume showed.
        if (spUtils.getString("userImage") != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            options.transform(new CircleCrop());
            Glide.with(getActivity()).load(spUtils.getString("userImage")).apply(options).into(userImage);
        }
        if (spUtils.getString("userName") != null) {
            userName.setText(spUtils.getString("userName"));
        }
    }

    @OnClick({R.id.userImage, R.id.mine_personal_home_page})
    public void onViewClicked(View view) {
        // Both ids do the same thing: open PersonalHomePage with the stored userId string passed
        // as the userId extra.
        switch (view.getId()) {
            case R.id.userImage:
                if (!ClickUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", BaseApplication.getApp().getSpUtils().getString("userId"));
                    startActivity(PersonalHomePage.class, bundle);
                }
                break;

            case R.id.mine_personal_home_page:
                if (!ClickUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", BaseApplication.getApp().getSpUtils().getString("userId"));
                    startActivity(PersonalHomePage.class, bundle);
                }
                break;
        }
    }

    /**
     * 主播管理列表
     */
    private void setAnchorType() {
        // Four columns for five items: the first four fill one row and the fifth item, data
        // management, wraps to a second row.
        mineManageRecycler1.setItemAnimator(null);
        mineManageRecycler1.setHasFixedSize(true);
        mineManageRecycler1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Parallel to the title array below; the order must match the positions handled in the
        // switch.
        int[] mineManageIcon1 = new int[]{R.mipmap.mine_manage_8, R.mipmap.mine_manage_2, R.mipmap.mine_manage_1, R.mipmap.mine_manage_9, R.mipmap.mine_manage_3};
        String[] mineManageTitle = new String[]{"主播订单", "提现", "商品管理", "物流管理", "数据管理"};
        MineManageIconAdapter mineManageIconAdapter = new MineManageIconAdapter(getActivity(), mineManageIcon1, mineManageTitle);
        mineManageRecycler1.setAdapter(mineManageIconAdapter);
        mineManageIconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Positions follow the title array: 0 anchor orders, 1 withdrawal in
                // WalletActivity, 2 goods management, 3 logistics, 4 data management.
                switch (position) {
                    case 0:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(AnchorOrderManage.class, null);
                        }
                        break;
                    case 1:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(WalletActivity.class, null);
                        }
                        break;
                    case 2:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(AnchorComManageActivity.class, null);
                        }
                        break;
                    case 3:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(LogisticsManageActivity.class, null);
                        }
                        break;
                    case 4:
                        if (!ClickUtils.isFastDoubleClick()) {
                            startActivity(AnchorDataManage.class, null);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; this screen makes no requests through one.
        return null;
    }
}
