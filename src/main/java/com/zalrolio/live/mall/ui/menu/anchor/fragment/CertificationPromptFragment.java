/*
 * Prompts the user to complete certification, and the outcome depends on an authentication state
 * stored in the app's preferences. On a click, state 2 asks the presenter for the latest audit
 * result for the stored userId, and any other state opens AuthenticationActivity. The presenter
 * answers through requestAuthenticationResult. There, state 3 stores the new state together with
 * the group and live room ids and asks the parent AnchorFragment to hide this prompt.
 */
package com.zalrolio.live.mall.ui.menu.anchor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.ui.authentication.AuthenticationActivity;
import com.zalrolio.live.mall.ui.menu.anchor.AnchorFragment;
import com.zalrolio.live.mall.ui.menu.anchor.bean.CertificationPromptEntity;
import com.zalrolio.live.mall.ui.menu.anchor.presenter.CertificationPromptPresenter;
import com.zalrolio.live.mall.ui.menu.anchor.view.CertificationPromptView;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

public class CertificationPromptFragment extends BaseFragment<CertificationPromptView, CertificationPromptPresenter> implements CertificationPromptView {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.certification_prompt_news)
    TextView certificationPromptNews;
    @BindView(R.id.authentication_btn)
    Button authenticationBtn;


    @Override
    protected int layoutId() {
        return R.layout.fr_certification_prompt;
    }

    @Override
    protected void initView(View v) {

        // Top padding equal to the status bar height keeps the content below the bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    @Override
    protected CertificationPromptPresenter createPresenter() {
        return new CertificationPromptPresenter();
    }


    @OnClick(R.id.authentication_btn)
    public void onViewClicked() {
        // State 2 is the one onStart marks as submitted, so only then is there an audit result to
        // fetch.
        if (BaseApplication.getApp().getSpUtils().getInt("userAuthentication") == 2) {
            getPresenter().requestAuthenticationResult(BaseApplication.getApp().getSpUtils().getString("userId"));
        } else {
            startActivity(AuthenticationActivity.class, null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the text updates after the user returns from
        // AuthenticationActivity. Other states keep the layout's default text.
        if (BaseApplication.getApp().getSpUtils().getInt("userAuthentication") == 2) {
            certificationPromptNews.setText("您的申请已提交，我们的工作人员在2小时内会与您联系，请保持电话畅通，耐心等待。");
            authenticationBtn.setText("点击获取最新审核状态");
        }
    }

    @Override
    public void requestAuthenticationResult(CertificationPromptEntity entity) {


        // Audit states other than 2 and 3 cause no action.
        if (entity.getData().getAuditState() == 3) {
            BaseApplication.getApp().getSpUtils().put("userAuthentication", 3);
            BaseApplication.getApp().getSpUtils().put("userGroupId", entity.getData().getGroupNum());
            BaseApplication.getApp().getSpUtils().put("userLiveRoomId", entity.getData().getLiveNum());
            ((AnchorFragment)getParentFragment()).hideCertificationPrompt();
        }
        if (entity.getData().getAuditState() == 2) {
            // State 2 stores nothing and only passes a waiting message to T.show.
            T.show("后台宝宝们还在审核中，请耐心等待");
        }
    }
}
