/*
 * Collects a new specification name and its attribute values, then hands them to other screens
 * through EventBus. The adapter reports each edited cell through OnItemAddChanged, which keeps
 * endSpecifications in step by position. The confirm click checks both inputs, posts a
 * ComSpecificationEntity holding the name and that list, and closes the activity.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.menu.mine.adapter.AddSpecificationsAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComSpecificationEntity;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddComSpecifications extends BaseActivity {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Holds the values reported by the adapter, ordered by the position the adapter passes in.
     */
    private List<String> endSpecifications;
    /**
     * The list handed to the adapter starts with one empty string, so the adapter begins with one
     * entry.
     */
    private List<String> specifications;
    private AddSpecificationsAdapter adapter;
    @BindView(R.id.specification_name_edit)
    EditText specificationNameEdit;

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        endSpecifications = new ArrayList<>();
        specifications = new ArrayList<>();
        specifications.add("");
        mRecycler.setHasFixedSize(true);
        // The grid shows three cells per row.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new AddSpecificationsAdapter(mContext, specifications);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChangedListener(new AddSpecificationsAdapter.OnItemChangedListener() {
            @Override
            public void OnItemAddChanged(int i, String content) {
                // An index at or past the end appends, and any other index overwrites. With two
                // stored values, i = 2 adds a third and i = 1 replaces the second. Any index
                // beyond the size also appends at the end rather than landing at i.
                if (endSpecifications.size() - 1 < i) {
                    endSpecifications.add(content);
                } else {
                    endSpecifications.set(i, content);
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.at_add_specifications;
    }


    @OnClick(R.id.AddNewComSpecifications)
    public void onViewClicked() {
        // The checks run in order, so an empty name is reported even when no values exist yet.
        // Nothing is posted unless both inputs are present.
        if (specificationNameEdit.getText().toString().isEmpty()) {
            T.show("请输入要添加的规格名称");
        } else if (endSpecifications.size() < 1) {
            T.show("请输入要添加的规格属性");
        } else {
            // The posted entity receives the endSpecifications field itself as its value list.
            EventBus.getDefault().post(new ComSpecificationEntity(specificationNameEdit.getText().toString(), endSpecifications));
            finish();
        }

    }
}
