/*
 * A bottom-sheet dialog where the anchor tunes the live pusher: a horizontal list picks a filter
 * image, three sliders set beauty, whitening and ruddy levels, and three tappable labels pick a
 * beauty style. The host must call setLivePush and setBeautyAttribute before the view is built,
 * because setAttribute reads both in onActivityCreated and every slider callback writes into
 * beautyAttribute. Each slider change updates its label and the shared BeautyAttribute.
 * setBeautyFilter then reads all three levels back from the labels and sends them with
 * currentStyle to the pusher. The visible listener hears true when the view is created and false
 * when it is destroyed.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.adapter.FilterListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.BeautyAttribute;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.tencent.rtmp.TXLivePusher;

/**
 * 主播滤镜Dialog
 */
public class AnchorFilter extends DialogFragment {

    /**
     * Beauty-level slider; its value is shown in currentProgress1, and sliders 2 and 3 pair with
     * labels 2 and 3 the same way.
     */
    @BindView(R.id.mSeekBar1)
    SeekBar mSeekBar1;
    @BindView(R.id.mpStyle1)
    TextView mpStyle1;
    @BindView(R.id.mpStyle2)
    TextView mpStyle2;
    @BindView(R.id.mpStyle3)
    TextView mpStyle3;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.mSeekBar2)
    SeekBar mSeekBar2;
    @BindView(R.id.mSeekBar3)
    SeekBar mSeekBar3;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.currentProgress1)
    TextView currentProgress1;
    @BindView(R.id.currentProgress2)
    TextView currentProgress2;
    @BindView(R.id.currentProgress3)
    TextView currentProgress3;

    private DialogVisibleListener visibleListener;
    /**
     * May be null; every pusher call in this class checks for that first, so without it the
     * controls only change labels and beautyAttribute.
     */
    private TXLivePusher txLivePusher;
    /**
     * Shared with the host; slider and style changes are written into it, so the host can reopen
     * the dialog with the same values.
     */
    private BeautyAttribute beautyAttribute;
    /**
     * Index 0 to 2 of the selected style label (mpStyle1 to mpStyle3), passed as the first
     * argument of setBeautyFilter.
     */
    private int currentStyle = 0;

    // 滤镜名称
    private String title[] = {"原图", "标准", "樱红", "云裳", "纯真", "白兰", "元气", "超脱", "香氛", "浪漫", "清新", "唯美", "粉嫩", "怀旧", "蓝调", "清凉", "日系"};
    // 滤镜图片
    private int filterIcons[] = {R.mipmap.filter_biaozhun, R.mipmap.filter_yinghong, R.mipmap.filter_yunshang, R.mipmap.filter_chunzhen,
            R.mipmap.filter_bailan, R.mipmap.filter_yuanqi, R.mipmap.filter_chaotuo, R.mipmap.filter_xiangfen,
            R.mipmap.filter_langman, R.mipmap.filter_qingxin, R.mipmap.filter_weimei, R.mipmap.filter_fennen,
            R.mipmap.filter_huaijiu, R.mipmap.filter_landiao, R.mipmap.filter_qingliang, R.mipmap.filter_rixi,};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the frameless style and the
        // DialogStyle theme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_anchor_filter, container);
        // Reports the dialog as shown before the views are bound; onDestroyView reports false.
        if (null != visibleListener) {
            visibleListener.isDialogVisible(true);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setLivePush(TXLivePusher txLivePusher) {
        this.txLivePusher = txLivePusher;
    }

    public void setBeautyAttribute(BeautyAttribute beautyAttribute) {
        this.beautyAttribute = beautyAttribute;
    }

    /**
     * Styles the window, fills the filter list, restores saved values, then attaches the slider
     * listeners. setAttribute runs before the listeners exist, so restoring progress does not
     * write back into beautyAttribute or push to the pusher.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        //设置点击外部取消
        getDialog().setCanceledOnTouchOutside(true);

        //recyclerView设置
        mRecycler.setHasFixedSize(true);
        // Turns off item change animations for the filter list.
        mRecycler.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(layoutManager);
        FilterListAdapter adapter = new FilterListAdapter(getActivity(), title);
        mRecycler.setAdapter(adapter);

        //设置属性
        setAttribute();

        //设置点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Position 0 is the original image and clears the filter. Any other position p
                // uses filterIcons[p - 1], since the icon array has no entry for the original; for
                // example, position 1 gives filter_biaozhun.
                if (position != 0) {
                    // The bitmap is decoded from resources on every click.
                    Bitmap filterBmp = BitmapFactory.decodeResource(getResources(), filterIcons[position - 1]);
                    if (null != txLivePusher) {
                        txLivePusher.setFilter(filterBmp);
                        // Applies the chosen filter at ratio 1.0.
                        txLivePusher.setSpecialRatio(1.0f);
                    }
                } else if (null != txLivePusher) {
                    //原图
                    txLivePusher.setFilter(null);
                }
            }
        });

        mSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is updated first because setBeautyFilter reads the level from the
                // label text, not from the slider.
                currentProgress1.setText(progress + "");
                beautyAttribute.setBeautyLevel(progress);
                setBeautyFilter();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same order as slider 1: label, then whitening level, then push.
                currentProgress2.setText(progress + "");
                beautyAttribute.setWhiteningLevel(progress);
                setBeautyFilter();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSeekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same order as slider 1: label, then ruddy level, then push.
                currentProgress3.setText(progress + "");
                beautyAttribute.setRuddyLevel(progress);
                setBeautyFilter();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * 设置匹配属性
     */
    private void setAttribute() {
        // If either dependency is missing, the sliders and labels keep their layout defaults, no
        // style is highlighted and currentStyle stays 0.
        if (beautyAttribute == null || txLivePusher == null) {
            return;
        }

        //设置进度
        mSeekBar1.setProgress(beautyAttribute.getBeautyLevel());
        // No slider listener is attached yet, so these calls only move the sliders; the labels
        // below are therefore set by hand.
        mSeekBar2.setProgress(beautyAttribute.getWhiteningLevel());
        mSeekBar3.setProgress(beautyAttribute.getRuddyLevel());
        currentProgress1.setText(beautyAttribute.getBeautyLevel() + "");
        currentProgress2.setText(beautyAttribute.getWhiteningLevel() + "");
        currentProgress3.setText(beautyAttribute.getRuddyLevel() + "");

        //设置风格
        switch (beautyAttribute.getStyle()) {
            // Only styles 0, 1 and 2 are matched; any other value highlights nothing and leaves
            // currentStyle unchanged.
            case 0:
                mpStyle1.setBackgroundResource(R.color._fd78b4);
                currentStyle = 0;
                break;
            case 1:
                mpStyle2.setBackgroundResource(R.color._fd78b4);
                currentStyle = 1;
                break;
            case 2:
                mpStyle3.setBackgroundResource(R.color._fd78b4);
                currentStyle = 2;
                break;
        }
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();

        // Stretches the dialog to the full display width at a fixed height, docked at the bottom.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // 275 dp converted to pixels for the current screen density.
        params.height = ScreenUtils.dp2px(275, getActivity());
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

    /**
     * Reports the dialog hidden and releases the ButterKnife bindings created in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != visibleListener) visibleListener.isDialogVisible(false);
        unbinder.unbind();
    }

    /**
     * Must be set before the view is created, or the visible=true call in onCreateView is missed.
     */
    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    /**
     * Reached through the debounced listeners in AnchorFilter_ViewBinding. Each branch clears all
     * three highlights, highlights the tapped label, stores the style index in both currentStyle
     * and beautyAttribute, and pushes the combined settings.
     */
    @OnClick({R.id.mpStyle1, R.id.mpStyle2, R.id.mpStyle3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mpStyle1:
                cancelSelectedBgColor();
                mpStyle1.setBackgroundResource(R.color._fd78b4);
                currentStyle = 0;
                beautyAttribute.setStyle(0);
                setBeautyFilter();
                break;
            case R.id.mpStyle2:
                cancelSelectedBgColor();
                mpStyle2.setBackgroundResource(R.color._fd78b4);
                currentStyle = 1;
                beautyAttribute.setStyle(1);
                setBeautyFilter();
                break;
            case R.id.mpStyle3:
                cancelSelectedBgColor();
                mpStyle3.setBackgroundResource(R.color._fd78b4);
                currentStyle = 2;
                beautyAttribute.setStyle(2);
                setBeautyFilter();
                break;
        }
    }

    /**
     * 取消选择颜色
     */
    public void cancelSelectedBgColor() {
        // Gives all three style labels the unselected background, so at most one is highlighted
        // after a tap.
        mpStyle1.setBackgroundResource(R.color._60FFFFFF);
        mpStyle2.setBackgroundResource(R.color._60FFFFFF);
        mpStyle3.setBackgroundResource(R.color._60FFFFFF);
    }

    /**
     * 设置美颜/美白/红润/风格
     */
    public void setBeautyFilter() {
        // Levels are parsed from the label text, so each label must hold a plain integer; parseInt
        // throws NumberFormatException otherwise. For example, labels "5", "3" and "0" with style
        // 1 send setBeautyFilter(1, 5, 3, 0).
        if (null != txLivePusher) {
            int beautyLevel = Integer.parseInt(currentProgress1.getText().toString().trim());
            int whiteningLevel = Integer.parseInt(currentProgress2.getText().toString().trim());
            int ruddyLevel = Integer.parseInt(currentProgress3.getText().toString().trim());
            txLivePusher.setBeautyFilter(currentStyle, beautyLevel, whiteningLevel, ruddyLevel);
        }
    }
}
