/*
 * Bottom dialog holding a two-page ViewPager, with page 0 a HotSellComManageFragment and page 1 a
 * PreSellComManageFragment, and two text tabs above it. The tabs' selected state follows the page.
 * Tab clicks move the pager and call changeTabState, and swipes reach changeTabState through the
 * page-change listener. newInstance stores the starting page, which onActivityCreated applies
 * after the adapter is set. An optional listener is told true when the view is created and false
 * when it is destroyed.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.fragment.HotSellComManageFragment;
import com.zalrolio.live.mall.ui.live_room.fragment.PreSellComManageFragment;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;

import java.util.ArrayList;
import java.util.List;

public class PushComManageDialogFragment extends DialogFragment {
    @BindView(R.id.hot_sell_com_txt)
    TextView hotSellComTxt;
    @BindView(R.id.pre_sell_com_txt)
    TextView preSellComTxt;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    Unbinder unbinder;

    private DialogVisibleListener visibleListener;

    /**
     * currentItem should be 0 or 1; the pager clamps larger values to its last page, while
     * changeTabState ignores anything but 0 and 1.
     */
    public static PushComManageDialogFragment newInstance( int currentItem) {
        PushComManageDialogFragment fragment = new PushComManageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CurrentItem", currentItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_com_manage, container);
        if (visibleListener != null) {
            visibleListener.isDialogVisible(true);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().setCanceledOnTouchOutside(true);
        // New page fragments are made on each call, but FragmentPagerAdapter calls getItem only
        // for pages it cannot find in the child fragment manager, so after a recreation the
        // restored fragments are used instead.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HotSellComManageFragment());
        fragments.add(new PreSellComManageFragment());
        // getChildFragmentManager nests the pages inside this dialog, so they are removed along
        // with it.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // The listener is added before setCurrentItem so that a start page of 1 also fires
        // onPageSelected; the explicit changeTabState call covers page 0, where the pager does not
        // move and no event fires.
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        if (getArguments() != null) {
            mViewPager.setCurrentItem(getArguments().getInt("CurrentItem"));
            changeTabState(getArguments().getInt("CurrentItem"));
        }
    }

    @OnClick({R.id.hot_sell_com_txt, R.id.pre_sell_com_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hot_sell_com_txt:
                // Either order gives the same result: setCurrentItem fires onPageSelected when the
                // page changes, which calls changeTabState again with the same value.
                mViewPager.setCurrentItem(0);
                changeTabState(0);
                break;
            case R.id.pre_sell_com_txt:
                changeTabState(1);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * For 0 or 1 exactly one tab ends up selected; any other value leaves both tabs unchanged.
     */
    private void changeTabState(int state) {
        switch (state) {
            case 0:
                hotSellComTxt.setSelected(true);
                preSellComTxt.setSelected(false);
                break;
            case 1:
                hotSellComTxt.setSelected(false);
                preSellComTxt.setSelected(true);
                break;
        }
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // Integer division runs before the multiply: a 1920-pixel-high screen gives 1920 / 5 =
        // 384, times 3 = 1152, and 1923 also gives 1152.
        params.height = dm.heightPixels / 5 * 3;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            changeTabState(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Serves the fixed list it is given: getCount is the list size, 2 here, and getItem returns
     * the stored instance at that position.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        private FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null-checked, so the dialog works without a listener; this false call pairs with the
        // true sent from onCreateView.
        if (visibleListener != null) {
            visibleListener.isDialogVisible(false);
        }
        unbinder.unbind();
    }

    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }
}
