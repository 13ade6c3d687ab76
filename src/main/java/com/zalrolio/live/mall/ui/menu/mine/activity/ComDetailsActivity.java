/*
 * Shows one commodity's details: name, price, stock amount, postage, policy, remarks, description
 * and an image list. initView reads the "comId" extra, asks the presenter for that commodity and
 * shows a loading state over the content. requestCommodityInfo clears the loading state and, on
 * success, fills the text views and, when images exist, sets an image adapter. Missing remarks,
 * and a missing description together with no images, get placeholder text.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.adapter.ComImageAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.presenter.ComInfoPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.ComUploadView;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class ComDetailsActivity extends BaseActivity<ComUploadView, ComInfoPresenter> implements ComUploadView {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.comPrice)
    TextView comPrice;
    @BindView(R.id.comNum)
    TextView comNum;
    @BindView(R.id.comPostage)
    TextView comPostage;
    @BindView(R.id.comPolicy)
    TextView comPolicy;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.comRemarks)
    TextView comRemarks;
    @BindView(R.id.comDescription)
    TextView comDescription;
    private LoadingController loadingController;

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(ComDetailsActivity.this, true);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        //给左上角图标的左边加上一个返回的图标
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        //使左上角图标(#号键)是否显示
        actionBar.setDisplayHomeAsUpEnabled(true);
        //使标题不显示
        actionBar.setDisplayShowTitleEnabled(false);

        // The vertical list holds the commodity's images and gets its adapter only after the
        // response arrives.
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // The commodity id comes only from the launching intent's "comId" extra.
        getPresenter().requestCommodityInfo(getIntent().getStringExtra("comId"));

        loadingController = new LoadingController.Builder(mContext, content).build();
        loadingController.showOtherLoading();

    }

    @Override
    protected ComInfoPresenter createPresenter() {
        return new ComInfoPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected int layoutId() {
        return R.layout.at_com_deatils;
    }

    @Override
    public void uploadComInfo(BaseEntity baseEntity) {

    }

    @Override
    public void editingComInfo(BaseEntity baseEntity) {

    }

    @Override
    public void requestCommodityInfo(ComInfo comInfo) {
        loadingController.dismissLoading();
        // State 1 fills the screen, 2 means a server error, 3 an empty parameter, and 4 no data.
        // Any other state only clears the loading view.
        switch (comInfo.getState()) {
            case 1:
                comName.setText(comInfo.getData().getName());
                // Price and postage show the value's string form followed by the yuan sign, so a
                // price of 25 shows as "25元" if it is an integer.
                comPrice.setText(String.valueOf(comInfo.getData().getPrice()) + "元");
                comNum.setText(String.valueOf(comInfo.getData().getAmount()));
                comPostage.setText(String.valueOf(comInfo.getData().getPostage()) + "元");
                comPolicy.setText(comInfo.getData().getPolicy());
                // A null comment shows a placeholder saying the seller left no remark; an empty
                // string is shown as it is.
                if (comInfo.getData().getComment()!=null){
                    comRemarks.setText(comInfo.getData().getComment());
                }else {
                    comRemarks.setText("卖家暂无备注");
                }
                // The description is set only when the detail text is present.
                if (comInfo.getData().getDetail()!=null){
                    comDescription.setText(comInfo.getData().getDetail());
                }
                // A null image list leaves the list without an adapter, so nothing is drawn there.
                if (comInfo.getData().getImgs()!=null){
                    ComImageAdapter adapter = new ComImageAdapter(mContext, comInfo.getData().getImgs());
                    mRecycler.setAdapter(adapter);
                }
                // The placeholder appears only when both the detail text and the images are
                // missing. With images but no text, the description view keeps its layout text.
                if (comInfo.getData().getDetail()==null&&comInfo.getData().getImgs()==null){
                    comDescription.setText("商家暂无商品详情");
                }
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
}
