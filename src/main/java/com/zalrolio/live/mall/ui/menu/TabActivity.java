/*
 * Hosts the four bottom-tab screens in one container and switches between them by hiding and
 * showing fragments instead of replacing them. initView builds the fragment list in tab order and
 * opens tab 0. onClick maps each tab view to its index and calls changeFragment, which updates
 * mCurrentFragment and then the tab highlight. Pressing Back twice within two seconds closes the
 * app.
 */
package com.zalrolio.live.mall.ui.menu;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.menu.anchor.AnchorFragment;
import com.zalrolio.live.mall.ui.menu.attention.AttentionFragment;
import com.zalrolio.live.mall.ui.menu.home.HomeFragment;
import com.zalrolio.live.mall.ui.menu.mine.MineFragment;
import com.zalrolio.live.mall.utils.ActivityUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

import java.util.ArrayList;
import java.util.List;

public class TabActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.menu_bar_txt_0)
    TextView menuBarTxt0;
    @BindView(R.id.menu_bar_txt_1)
    TextView menuBarTxt1;
    @BindView(R.id.menu_bar_txt_2)
    TextView menuBarTxt2;
    @BindView(R.id.menu_bar_txt_3)
    TextView menuBarTxt3;

    //自定义fragment容器
    private List<Fragment> mFragmentList;
    //当前fragment
    private Fragment mCurrentFragment;

    /**
     * Created in initView; their positions in mFragmentList are the tab indices that onClick and
     * changeTabState use.
     */
    private HomeFragment homeFragment;
    private AnchorFragment anchorFragment;
    private AttentionFragment attentionFragment;
    private MineFragment mineFragment;
    /**
     * Time of the last Back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    protected void initView() {
        ScreenUtils.setLightStatusBar(this, false);
        menuBarTxt0.setOnClickListener(this);
        menuBarTxt1.setOnClickListener(this);
        menuBarTxt2.setOnClickListener(this);
        menuBarTxt3.setOnClickListener(this);
        // The adds below run without a check, so a second initView call would append the four
        // fragments again; indices 0 to 3 would still point at the first set.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>(4);
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (anchorFragment == null) {
            anchorFragment = new AnchorFragment();
        }
        if (attentionFragment == null) {
            attentionFragment = new AttentionFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        mFragmentList.add(homeFragment);
        mFragmentList.add(anchorFragment);
        mFragmentList.add(attentionFragment);
        mFragmentList.add(mineFragment);

        // mCurrentFragment is still null here, so nothing is hidden before the home tab is shown.
        changeFragment(0);
    }

    @Override
    protected int layoutId() {
        // This layout must hold the four tab views bound by id and the R.id.content container that
        // changeFragment adds fragments to.
        return R.layout.at_menu;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.menu_bar_txt_0:
                changeFragment(0);
                break;
            case R.id.menu_bar_txt_1:
                changeFragment(1);
                break;
            case R.id.menu_bar_txt_2:
                changeFragment(2);
                break;
            case R.id.menu_bar_txt_3:
                changeFragment(3);
                break;
            default:
                break;
        }
    }

    /**
     * Position must be 0 to 3, or mFragmentList.get throws. Each fragment is added only once,
     * tagged with its class name, and shown or hidden after that.
     */
    private void changeFragment(int position) {
        clearSelected();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null != mCurrentFragment) {
            transaction.hide(mCurrentFragment);
        }
        Fragment fragment = mFragmentList.get(position);
        // After the activity is recreated, the fragment manager may already hold a restored
        // fragment with this tag. Reusing it keeps a second copy from being stacked over it, and
        // the fresh instance in the list then stays unused.
        Fragment tmp = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
        if (tmp != null) {
            fragment = tmp;
        }
        mCurrentFragment = fragment;
        if (!fragment.isAdded()) {
            transaction.add(R.id.content, fragment, fragment.getClass().getName());
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss lets a tab switch commit even after the state has been saved, but
        // such a switch may then not be restored.
        transaction.commitAllowingStateLoss();
        // clearSelected ran first, so only the tab for this position ends up selected.
        changeTabState(position);
    }

    private void changeTabState(int position) {
        switch (position) {
            case 0:
                menuBarTxt0.setSelected(true);
                break;
            case 1:
                menuBarTxt1.setSelected(true);
                break;
            case 2:
                menuBarTxt2.setSelected(true);
                break;
            case 3:
                menuBarTxt3.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void clearSelected() {
        menuBarTxt0.setSelected(false);
        menuBarTxt1.setSelected(false);
        menuBarTxt2.setSelected(false);
        menuBarTxt3.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000. A
            // press at 11500 ms (gap 1500) exits; one at 13000 ms (gap 3000) shows the toast
            // again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                T.show("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.getInstance().exitSystem();
                System.exit(0);
            }
            // Back never reaches super.onKeyDown, so the activity's default back handling does not
            // run for it; all other keys go to super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
