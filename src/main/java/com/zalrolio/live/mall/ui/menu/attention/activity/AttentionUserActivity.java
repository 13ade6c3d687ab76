/*
 * Shows the list of users the signed-in user follows and lets them unfollow from it. initView sets
 * up the toolbar and an empty vertical list. Each onStart asks the presenter for page 1 of the
 * followed-user list, using the userId saved in preferences, and covers the content with a loading
 * view. The presenter answers through requestAttentionUserList, which hides the loading view and
 * either fills a new AttentionUserAdapter or reacts to an error state. A row's button calls
 * cancelAttention on the presenter, and the matching callback reloads the whole list when it
 * succeeds.
 */
package com.zalrolio.live.mall.ui.menu.attention.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.attention.adapter.AttentionUserAdapter;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionUserEntity;
import com.zalrolio.live.mall.ui.menu.attention.presenter.AttentionPresenter;
import com.zalrolio.live.mall.ui.menu.attention.view.AttentionView;
import com.zalrolio.live.mall.ui.menu.mine.bean.AttentionMoreEntity;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class AttentionUserActivity extends BaseActivity<AttentionView, AttentionPresenter> implements AttentionView {

    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Rebuilt on every onStart around the content layout. requestAttentionUserList dismisses it,
     * so it must exist by the time that callback runs.
     */
    private LoadingController loadingController;

    @Override
    protected int layoutId() {
        return R.layout.at_attention_user;
    }

    @Override
    protected void initView() {
        // Pads this placeholder by the status bar height, so the toolbar below it starts under the
        // status bar instead of beneath it.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, false);
        // The toolbar becomes the action bar and shows only a back arrow with no title. A tap on
        // that arrow reaches onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow_left_w);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Item animations are off. A fixed size lets RecyclerView skip re-measuring itself when
        // the item contents change.
        mRecycler.setItemAnimator(null);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not once, so the list is reloaded each time this screen comes
        // back into view, for example after returning from a profile page.
        getPresenter().requestAttentionUserList(BaseApplication.getApp().getSpUtils().getString("userId"), 1);
        loadingController = new LoadingController.Builder(mContext, content).build();
        loadingController.showOtherLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen. The item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected AttentionPresenter createPresenter() {
        return new AttentionPresenter();
    }

    @Override
    public void addAttention(BaseEntity baseEntity) {
        //不是这个功能，没有请求
    }

    @Override
    public void cancelAttention(BaseEntity baseEntity) {
        // State codes match the messages: 1 means the unfollow succeeded, 2 a server error, 3
        // empty parameters and 4 empty data. Any other value does nothing. On success the full
        // page-1 list is fetched again, so the unfollowed user drops out of the rows.
        switch (baseEntity.getState()) {
            case 1:
                T.show("取消关注成功");
                getPresenter().requestAttentionUserList(BaseApplication.getApp().getSpUtils().getString("userId"), 1);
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

    @Override
    public void requestAttentionList(AttentionEntity attentionEntity) {
        //不是这个功能，没有请求
    }

    @Override
    public void requestAttentionListMore(AttentionMoreEntity attentionMoreEntity) {
        //不是这个功能，没有请求
    }

    @Override
    public void requestAttentionUserList(AttentionUserEntity attentionUserEntity) {
        // Dismissed before the switch, so the loading view goes away for every state, including
        // states the switch does not handle.
        loadingController.dismissLoading();
        switch (attentionUserEntity.getState()) {
            case 1:
                // Made visible again because an earlier state-4 response may have hidden the list.
                mRecycler.setVisibility(View.VISIBLE);
                // A new adapter replaces any earlier one on each load. It shows the response's
                // list directly.
                final AttentionUserAdapter adapter = new AttentionUserAdapter(mContext, attentionUserEntity.getData().getObjectLists());
                mRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        // The position indexes the same list the adapter was given, so the tapped
                        // row's anchorId is the user to unfollow. The trailing 0 is passed to the
                        // presenter as is.
                        getPresenter().cancelAttention(BaseApplication.getApp().getSpUtils().getString("userId"), attentionUserEntity.getData().getObjectLists().get(position).getAnchorId(), 0);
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
                // With no data the list is hidden entirely rather than left showing old rows.
                mRecycler.setVisibility(View.GONE);
                break;
        }
    }
}
