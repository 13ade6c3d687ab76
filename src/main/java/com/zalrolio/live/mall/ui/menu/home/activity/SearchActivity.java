/*
 * Runs a live-stream search. The user types a query or taps one of the preset tags, the activity
 * asks SearchPresenter for page 1 of results, and it shows a loading overlay over the content
 * container. Results come back through the SearchView method requestSearch, which hides the
 * hot-recommend section, removes the overlay and branches on the response state. It either fills
 * the RecyclerView with a new SearchAdapter or shows a toast or an empty-result message. Tapping a
 * result opens the user's own personal page when the item's live number matches the stored
 * userLiveRoomId, and otherwise opens LivePlayActivity for that room.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.home.adapter.SearchAdapter;
import com.zalrolio.live.mall.ui.menu.home.bean.SearchEntity;
import com.zalrolio.live.mall.ui.menu.home.presenter.SearchPresenter;
import com.zalrolio.live.mall.ui.menu.home.view.SearchView;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.TagFlowLayout;

/**
 * 搜索页面
 */

public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.home_search_tag)
    TagFlowLayout homeSearchTag;
    @BindView(R.id.hot_recommend)
    LinearLayout hotRecommend;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Overlay shared by every request and by the response handler. It is rebuilt on each tag tap,
     * so dismissLoading acts on whichever instance was built last.
     */
    private LoadingController controller;
    /**
     * Preset search terms; one tag view is created per entry, in this order.
     */
    private String[] value = {"男女服饰", "一花一世界", "美食", "珠宝", "走拍"};


    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One shared params object gives every tag the same margin of 10 pixels on each side,
        // since setMargins works in pixels, not dp.
        layoutParams.setMargins(10, 10, 10, 10);
        for (int i = 0; i < value.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(value[i]);
            // setTextSize with a single argument is in sp, so the tag text scales with the user's
            // font setting.
            textView.setTextSize(13);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color._3b3b5b));
            textView.setBackgroundResource(R.drawable.shape_search_tag);
            homeSearchTag.addView(textView, layoutParams);
            // Each listener captures its own textView, so a tap searches that tag's text.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copying the tag into the search box keeps the field in step with the shown
                    // results and lets the search button repeat the query.
                    searchContent.setText(textView.getText().toString());
                    getPresenter().requestSearch(1, textView.getText().toString());
                    // A fresh controller replaces the one from initView before its overlay is
                    // shown.
                    controller = new LoadingController.Builder(mContext, content).build();
                    controller.showOtherLoading();
                }
            });
        }

        // Tells the list that its own size does not depend on the adapter contents. With a null
        // item animator, changes appear without animation.
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Built here so the search button has an overlay to show before any tag has been tapped.
        controller = new LoadingController.Builder(mContext, content).build();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int layoutId() {
        return R.layout.at_search;
    }

    @OnClick({R.id.back, R.id.clearContent, R.id.goToSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.goToSearch:
                // An empty box sends nothing and shows no overlay; text made only of spaces still
                // counts as a query.
                if (!searchContent.getText().toString().isEmpty()) {
                    // Always asks for page 1; no later pages are requested from this screen.
                    getPresenter().requestSearch(1, searchContent.getText().toString());
                    controller.showOtherLoading();
                }
                break;
            case R.id.clearContent:
                searchContent.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSearch(final SearchEntity searchEntity) {
        // The recommendation block is hidden on every response, errors included, and nothing here
        // shows it again.
        hotRecommend.setVisibility(View.GONE);
        // The overlay is removed before branching, so state 4 can put its own message into the
        // overlay afterwards.
        controller.dismissLoading();
        // State 1 means results; 2 and 3 show toasts; 4 means nothing was found. Any other value
        // does nothing beyond hiding the overlay.
        switch (searchEntity.getState()) {
            case 1:
                // A null list leaves whatever adapter was set before in place.
                if (searchEntity.getData().getObjectLists() != null) {
                    // Each response gets a new adapter, which replaces the previous list rather
                    // than appending to it.
                    final SearchAdapter searchAdapter = new SearchAdapter(mContext, searchEntity);
                    mRecycler.setAdapter(searchAdapter);
                    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            if (!ClickUtils.isFastDoubleClick()) {
                                // A live number equal to the one saved under userLiveRoomId means
                                // the result is the user's own room, so the personal page opens
                                // with the stored userId instead of the player.
                                if (searchEntity.getData().getObjectLists().get(position).getLiveNum().equals(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"))) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userId", BaseApplication.getApp().getSpUtils().getString("userId"));
                                    startActivity(PersonalHomePage.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    // Sends a one-based position: the first row, at index 0, sends
                                    // 1.
                                    bundle.putInt("position", position + 1);
                                    bundle.putInt("type", 2);
                                    bundle.putString("liveNum", searchEntity.getData().getObjectLists().get(position).getLiveNum());
                                    startActivity(LivePlayActivity.class, bundle);
                                }
                            }
                        }
                    });
                }
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                // Shows the no-results message in the overlay area in place of the list.
                controller.showDefaultBlack("没有搜到相关的直播哦～");
                break;
            default:
                break;
        }
    }

}
