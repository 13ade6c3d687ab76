/*
 * Lists the user's saved addresses and lets the user add, edit and delete them. initView asks
 * UserAddressManagePresenter for the list under the stored "userId". requestUserAddress fills the
 * list and wires edit and delete on each row. The add button and the edit action both open
 * UploadAddressDialog, and uploadAddress and updateAddress forward form values to the presenter.
 * After a successful add, edit or delete, the list is requested again from the presenter.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.adapter.UserAddressListAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.UserAddressManagePresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.UploadAddressDialog;
import com.zalrolio.live.mall.ui.menu.mine.view.UserAddressManageView;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.RecycleViewDivider;

/**
 * 地址管理界面
 */
public class UserAddressManage extends BaseActivity<UserAddressManageView, UserAddressManagePresenter> implements UserAddressManageView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.UserAddressRecycler)
    RecyclerView UserAddressRecycler;
    private LoadingController loadingController;
    /**
     * Holds the most recently opened address dialog so a successful add or update can dismiss it.
     * It is null until the user opens one.
     */
    private UploadAddressDialog uploadAddressDialog;
    @Override
    protected int layoutId() {
        return R.layout.at_user_address;
    }

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        getPresenter().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"));
        loadingController = new LoadingController.Builder(mContext, UserAddressRecycler).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected UserAddressManagePresenter createPresenter() {
        return new UserAddressManagePresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.uploadAddressInfo})
    public void onViewClicked() {
        // Passes 1 and no address, whereas the edit handler passes 2 and a listed address.
        uploadAddressDialog = UploadAddressDialog.newInstance(1, null);
        uploadAddressDialog.show(getSupportFragmentManager(), "uploadAddressDialog");
    }

    /**
     * Sends the form values together with the stored "userId". An existing address is changed
     * through updateAddress instead, which identifies it by addId.
     */
    public void uploadAddress(String userName, String userPhone, String userAddress, int isDefault) {
        getPresenter().uploadUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"), userName, userPhone, userAddress, isDefault);
    }

    public void updateAddress(String addId, String userName, String userPhone, String userAddress, int isDefault) {
        getPresenter().updateUserAddress(addId, userName, userPhone, userAddress, isDefault);
    }

    @Override
    public void uploadUserAddress(BaseEntity baseEntity) {
        // Only state 1 is handled: the dialog is dismissed, a toast is shown and the list is
        // requested again. Other states leave the dialog open. dismissAllowingStateLoss does not
        // throw if the activity state was already saved.
        switch (baseEntity.getState()) {
            case 1:
                uploadAddressDialog.dismissAllowingStateLoss();
                T.show("添加地址成功");
                getPresenter().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"));
                break;
        }
    }

    @Override
    public void requestUserAddress(UserAddressEntity userAddressEntity) {
        // The loading view is dismissed before the switch, so states 2 and 3 end with it gone and
        // the list unchanged.
        loadingController.dismissLoading();
        switch (userAddressEntity.getState()) {
            case 1:
                // Setting the layout manager replaces the previous one on each reload, unlike item
                // decorations, which stack.
                UserAddressRecycler.setVisibility(View.VISIBLE);
                UserAddressRecycler.setHasFixedSize(true);
                UserAddressRecycler.setItemAnimator(null);
                UserAddressRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                // The list is reloaded after every change; add the divider only once
                if (UserAddressRecycler.getItemDecorationCount() == 0) {
                    UserAddressRecycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
                }
                // A new adapter is built on every reload. The edit and delete handlers read the
                // same list, so number must be a position in this response's data.
                final UserAddressListAdapter userAddressListAdapter = new UserAddressListAdapter(mContext, userAddressEntity.getData().getObjectLists());
                UserAddressRecycler.setAdapter(userAddressListAdapter);
                userAddressListAdapter.setAddressOnItemClickListener(new UserAddressListAdapter.AddressOnItemClickListener() {
                    @Override
                    public void onEditAddress(int number) {
                        // For example, tapping edit on the third row gives number 2 and opens the
                        // dialog with the third address of this response.
                        uploadAddressDialog = UploadAddressDialog.newInstance(2, userAddressEntity.getData().getObjectLists().get(number));
                        uploadAddressDialog.show(getSupportFragmentManager(), "uploadAddressDialog");
                    }

                    @Override
                    public void onDeleteAddress(int number) {
                        // Only the row's addId is sent. The list changes on screen only after
                        // deleteUserAddress sees state 1 and requests it again.
                        getPresenter().deleteUserAddress(userAddressEntity.getData().getObjectLists().get(number).getAddId());
                    }
                });
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                // State 4 shows the controller's empty message with the given text.
                loadingController.showDefaultWhite("暂无地址,赶紧上传哦～");
                break;
        }
    }

    @Override
    public void updateUserAddress(BaseEntity baseEntity) {
        switch (baseEntity.getState()) {
            case 1:
                // Same pattern as an add: on state 1 the open dialog closes and the list is
                // fetched again.
                uploadAddressDialog.dismissAllowingStateLoss();
                T.show("修改地址成功");
                getPresenter().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"));
                break;
        }
    }

    @Override
    public void deleteUserAddress(BaseEntity baseEntity) {
            // There is no dialog to close here, because deletion is triggered directly from the
            // row.
            switch (baseEntity.getState()) {
            case 1:
                T.show("删除地址成功");
                getPresenter().requestUserAddress(BaseApplication.getApp().getSpUtils().getString("userId"));
                break;
        }
    }
}
