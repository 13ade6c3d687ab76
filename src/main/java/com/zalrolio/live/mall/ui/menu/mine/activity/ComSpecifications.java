/*
 * Shows up to two product specifications in a list, collects them from events and then hands them
 * to an editing screen. The adapter's add row opens AddComSpecifications. Any
 * ComSpecificationEntity posted on the default EventBus arrives on the main thread, is appended to
 * the list the adapter shares and makes the create button visible. The create button packs the
 * collected entities into a Bundle and opens ComSpecificationsEditing. The event subscription
 * lasts from initView until onDestroy.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.menu.mine.adapter.SpecificationsListAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComSpecificationEntity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComSpecifications extends BaseActivity {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.createNewComSpecifications)
    Button createNewComSpecifications;

    private SpecificationsListAdapter listAdapter;

    /**
     * This is the same list instance the adapter reads, so rows appear by appending here and
     * calling notifyDataSetChanged; it holds at most two entries.
     */
    private List<ComSpecificationEntity> specificationEntities;

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        //ToolBar
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);


        specificationEntities = new ArrayList<>();

        mRecycler.setHasFixedSize(true);
        // With no item animator, each full refresh redraws without change animations.
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new SpecificationsListAdapter(mContext, specificationEntities);
        mRecycler.setAdapter(listAdapter);

        listAdapter.setOnClickAddListener(new SpecificationsListAdapter.OnClickAddListener() {
            @Override
            public void onClickAddListener() {
                // Refuses further adds once two entries exist, which matches the cap in
                // onComSpecificationEvent.
                if (specificationEntities.size() >= 2) {
                    T.show("已添加至规格上限");
                    return;
                }

                // Drops a tap that comes too soon after the previous one, so the add screen does
                // not open twice.
                if (!ClickUtils.isFastDoubleClick()){
                    startActivity(AddComSpecifications.class,null);
                }
            }
        });

        // Registered here so events posted while this screen is alive reach it; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.createNewComSpecifications)
    public void onViewClicked() {

        if (!ClickUtils.isFastDoubleClick()){

            // The three size checks are separate ifs, but a given count matches at most one of
            // them, and with no entries only a toast is shown.
            if (specificationEntities.size() == 0) {
                T.show("请至少添加一个规格");
            }

            if (specificationEntities.size() == 1) {
                Bundle bundle = new Bundle();
                // Each entry goes under a key named by its index, specifications0 and then
                // specifications1, so the editing screen gets them in list order.
                bundle.putSerializable("specifications0", specificationEntities.get(0));
                startActivity(ComSpecificationsEditing.class, bundle);
            }

            if (specificationEntities.size() == 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("specifications0", specificationEntities.get(0));
                bundle.putSerializable("specifications1", specificationEntities.get(1));
                startActivity(ComSpecificationsEditing.class, bundle);
            }
        }



    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComSpecificationEvent(ComSpecificationEntity comSpecificationEntity) {

        // A third event is dropped without notice, so the list never grows past two however many
        // entities are posted.
        if (specificationEntities.size() < 2) {
            setSpecificationData(comSpecificationEntity);
        }
    }

    private void setSpecificationData(ComSpecificationEntity comSpecificationEntity) {
        specificationEntities.add(comSpecificationEntity);
        listAdapter.notifyDataSetChanged();

        // The create button becomes visible once at least one entry exists.
        createNewComSpecifications.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.at_specifications;
    }
}
