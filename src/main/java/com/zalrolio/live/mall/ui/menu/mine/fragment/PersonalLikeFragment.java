/*
 * Lists the live rooms a user likes and opens one when it is tapped. initView asks the presenter
 * for page 1 for the userId argument, puts up the loading view and sets up the RecyclerView. The
 * reply arrives in requestUserLike, which clears the loading view and then acts on the state. On
 * success a tap starts LivePlayActivity with the row's position, a type and its liveNum.
 */
package com.zalrolio.live.mall.ui.menu.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.adapter.UserLikeListAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserLikeEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.UserLikePresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.UserLikeView;
import com.zalrolio.live.mall.utils.T;

/**
 * 关注主播
 */
public class PersonalLikeFragment extends BaseFragment<UserLikeView, UserLikePresenter> implements UserLikeView {

    /**
     * Anchors the user likes; a tap opens that anchor's live room.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Created in initView and used by requestUserLike to hide the loading view or to show the
     * empty text.
     */
    private LoadingController loadingController;

    /**
     * The userId argument, not the stored login id, chooses whose likes are listed.
     */
    public static PersonalLikeFragment newInstance(String userId) {

        // The id is stored in the arguments, so it is still there when Android recreates the
        // fragment.
        PersonalLikeFragment fragment = new PersonalLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        // Only page 1 is requested; this list has no paging.
        getPresenter().requestUserLike(getArguments().getString("userId"), 1);
        loadingController = new LoadingController.Builder(getActivity(), mRecycler).build();
        loadingController.showOtherLoading();

        // Layout setup happens once here, so each reply only has to swap in a new adapter.
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_personal_love;
    }

    @Override
    protected UserLikePresenter createPresenter() {
        return new UserLikePresenter();
    }

    @Override
    public void requestUserLike(UserLikeEntity userLikeEntity) {
        // Dismissed before the switch, so every state, including unlisted values, clears the
        // loading view.
        loadingController.dismissLoading();
        switch (userLikeEntity.getState()) {
            case 1:
                // Each state-1 reply replaces the adapter with a new one over the list it
                // received.
                UserLikeListAdapter adapter = new UserLikeListAdapter(getActivity(), userLikeEntity.getData().getObjectLists());
                mRecycler.setAdapter(adapter);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Bundle bundle = new Bundle();
                        // 1-based position: the first row (index 0) sends 1, with type 2 and that
                        // row's liveNum.
                        bundle.putInt("position", position + 1);
                        // A fixed type of 2 goes with every tap from this list.
                        bundle.putInt("type", 2);
                        // The row is read from the entity captured for this reply, the same list
                        // the adapter shows, so the index matches the tapped row.
                        bundle.putString("liveNum", userLikeEntity.getData().getObjectLists().get(position).getLiveNum());
                        startActivity(LivePlayActivity.class, bundle);
                    }
                });
                break;
            case 2:
                // State 2 shows a toast with the server-error text and leaves the list empty.
                T.show("服务器异常");
                break;
            case 3:
                break;
            // State 4 is the empty result; state 3 only clears the loading view.
            case 4:
                loadingController.showDefaultBlack("暂无喜欢的主播～");
                break;
        }
    }
}
