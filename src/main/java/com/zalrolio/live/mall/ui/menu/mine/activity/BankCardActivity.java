/*
 * Shows the signed-in user's bank cards in a list and lets the user add or delete cards through
 * dialogs and a presenter. initView requests the list for the "userId" stored in shared
 * preferences and shows a loading state over the list; requestBankCardList then fills the list or
 * reports the state code. addNewBankCard and deleteABankCard send a change and show a blocking
 * loading dialog, which addBankCard and deleteBankCard dismiss when the response comes. A state of
 * 1 from either change reloads the whole list.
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
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.adapter.BankCardListAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.BankCardEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.BankCardPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.AddBankCardDialog;
import com.zalrolio.live.mall.ui.menu.mine.view.BankCardView;
import com.zalrolio.live.mall.ui.menu.mine.view.DeleteBankCardDialog;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class BankCardActivity extends BaseActivity<BankCardView, BankCardPresenter> implements BankCardView {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Set only by addNewBankCard and deleteABankCard, so the add and delete callbacks dismiss
     * whichever loading dialog was shown last.
     */
    private LoadingDialogFragment loadingDialogFragment;
    private LoadingController loadingController;

    @Override
    protected void initView() {
        // Pads the top spacer by the status bar height so the toolbar is drawn below the status
        // bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(BankCardActivity.this, true);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        //给左上角图标的左边加上一个返回的图标
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        //使左上角图标(#号键)是否显示
        actionBar.setDisplayHomeAsUpEnabled(true);
        //使标题不显示
        actionBar.setDisplayShowTitleEnabled(false);

        // Each response replaces the adapter, so item change animations are not used.
        mRecycler.setItemAnimator(null);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Every list reload in this class reads the same "userId" preference key.
        getPresenter().requestBankCardList(BaseApplication.getApp().getSpUtils().getString("userId"));
        loadingController = new LoadingController.Builder(mContext, mRecycler).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    public void requestBankCardList(BankCardEntity bankCardEntity) {
        loadingController.dismissLoading();
        switch (bankCardEntity.getState()) {
            case 1:
                // Restores the list after an earlier state 4 hid it.
                mRecycler.setVisibility(View.VISIBLE);
                BankCardListAdapter adapter = new BankCardListAdapter(mContext, bankCardEntity.getData().getObjectLists());
                mRecycler.setAdapter(adapter);
                adapter.setOnItemLongClickListener(new BankCardListAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        // The position indexes the same object list that was given to the adapter,
                        // so the card number and card id passed to the dialog belong to the
                        // pressed row.
                        DeleteBankCardDialog.newInstance(bankCardEntity.getData().getObjectLists().get(position).getCardNum(), bankCardEntity.getData().getObjectLists().get(position).getBankCardId())
                                .show(getSupportFragmentManager(), "deleteBankCardDialog");
                    }
                });
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                T.show("数据为空");
                // With no cards left, for example after the last card is deleted, the list is
                // hidden rather than emptied.
                mRecycler.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void addBankCard(BaseEntity baseEntity) {
        // Expects addNewBankCard to have created and shown the loading dialog before this
        // response.
        loadingDialogFragment.dismiss();
        switch (baseEntity.getState()) {
            case 1:
                T.show("添加成功");
                // On success the full list is fetched again rather than the new card being
                // inserted locally.
                getPresenter().requestBankCardList(BaseApplication.getApp().getSpUtils().getString("userId"));
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                // State 4 on add means the card already exists.
                T.show("银行卡已存在");
                break;
            case 5:
                T.show("添加银行卡失败");
                break;
        }
    }

    @Override
    public void deleteBankCard(BaseEntity baseEntity) {
        loadingDialogFragment.dismiss();
        switch (baseEntity.getState()) {
            case 1:
                T.show("删除成功");
                getPresenter().requestBankCardList(BaseApplication.getApp().getSpUtils().getString("userId"));
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                // State 4 on delete means the card no longer exists.
                T.show("银行卡不存在");
                break;
            case 5:
                T.show("删除银行卡失败");
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.at_bank_card;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen, and the event still goes on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.addBankCard_btn)
    public void onViewClicked() {
        AddBankCardDialog addBankCardDialog = new AddBankCardDialog();
        addBankCardDialog.show(getSupportFragmentManager(), "addBankCardDialog'");
    }

    /**
     * Takes the number first and then the name, but passes the name to the presenter before the
     * number.
     */
    public void addNewBankCard(String card_Num, String card_Name) {
        getPresenter().addBankCard(BaseApplication.getApp().getSpUtils().getString("userId"), card_Name, card_Num);
        // A new loading dialog is created for each request, replacing the field's earlier
        // instance.
        loadingDialogFragment = new LoadingDialogFragment();
        loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
    }

    public void deleteABankCard(String bankCardId) {
        getPresenter().deleteBankCard(bankCardId);
        loadingDialogFragment = new LoadingDialogFragment();
        loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
    }
}
