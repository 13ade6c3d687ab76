/*
 * Screen where a user who passed certification sets a cover picture, title and category, then
 * starts a live broadcast. initView reads the stored authentication value. The value 3 shows the
 * setup form and asks the presenter for the user's saved data, which comes back through
 * requestAnchorTitle; any other value except -1 shows a one-page certification prompt. A new cover
 * goes from PhotoActivity through a uCrop crop into upload_img. The start button checks the title,
 * then the cover, then the agreement box, and opens LivePushActivity with title, category and
 * picture.
 */
package com.zalrolio.live.mall.ui.menu.anchor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.anchor.bean.AnchorEntity;
import com.zalrolio.live.mall.ui.menu.anchor.fragment.CertificationPromptFragment;
import com.zalrolio.live.mall.ui.menu.anchor.presenter.AnchorPresenter;
import com.zalrolio.live.mall.ui.menu.anchor.view.AnchorLiveTypeDialog;
import com.zalrolio.live.mall.ui.menu.anchor.view.AnchorView;
import com.zalrolio.live.mall.ui.menu.anchor.view.LiveManageSystemDialog;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.FileUtils;
import com.zalrolio.live.mall.utils.GlideRoundTransform;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;

public class AnchorFragment extends BaseFragment<AnchorView, AnchorPresenter> implements AnchorView{

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.anchor_live_cover_picture)
    ImageView anchorLiveCoverPicture;
    @BindView(R.id.anchor_live_title)
    EditText anchorLiveTitle;
    @BindView(R.id.anchor_live_type)
    TextView anchorLiveType;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.start_live)
    Button startLive;
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    /**
     * Stays 0 until a category list has loaded or one has been picked; it is sent as the
     * "manageSort" extra.
     */
    private int currentType = 0;
    /**
     * Local file path of the cropped cover; set only when a crop returns OK, and checked before
     * anchor_cover when starting.
     */
    private String upload_img = null;
    /**
     * Cover URL from the server in a state-1 answer. Start only checks it for null; the bundle
     * then carries a null picture.
     */
    private String anchor_cover = null;
    /**
     * Null until a state-1 or state-4 answer arrives; while it is null, tapping the category row
     * does nothing.
     */
    private ArrayList<String> manageSort = null;//管理分类

    @Override
    protected int layoutId() {
        return R.layout.fr_menu_anchor;
    }

    @Override
    protected void initView(View rootView) {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        // -1 matches neither branch below, so both the prompt pager and the form keep their layout
        // state.
        int authentication = BaseApplication.getApp().getSpUtils().getInt("userAuthentication");
        if (authentication != -1 && authentication != 3) {
            // The pager shows a single CertificationPromptFragment page.
            PromptViewAdapter promptViewAdapter = new PromptViewAdapter(getChildFragmentManager());
            mViewPager.setAdapter(promptViewAdapter);
        }
        if (authentication != -1 && authentication == 3) {
            mViewPager.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
            // The user id comes from the same preferences store. The answer is consumed by
            // requestAnchorTitle(AnchorEntity) below.
            getPresenter().requestAnchorTitle(BaseApplication.getApp().getSpUtils().getString("userId"));
        }
    }

    @Override
    protected AnchorPresenter createPresenter() {
        return new AnchorPresenter();
    }

    @OnClick({R.id.anchor_live_cover_layout, R.id.anchor_live_type_layout, R.id.checkbox_1, R.id.start_live, R.id.live_manage_system})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.anchor_live_cover_layout:
                // Each action is skipped while ClickUtils.isFastDoubleClick() returns true, so a
                // double tap does not open two pickers or dialogs.
                if (!ClickUtils.isFastDoubleClick()) {
                    // Request code 1 is matched in onActivityResult, which reads the "img" extra
                    // and starts the crop.
                    startActivityForResult(new Intent(getActivity(), PhotoActivity.class), 1);
                }
                break;
            case R.id.anchor_live_type_layout:
                if (!ClickUtils.isFastDoubleClick()) {
                    if (manageSort != null) {
                        AnchorLiveTypeDialog anchorLiveTypeDialog = AnchorLiveTypeDialog.newInstance(manageSort);
                        anchorLiveTypeDialog.show(getChildFragmentManager(), "anchorLiveTypeDialog");
                        anchorLiveTypeDialog.setOnItemClickListener((int position) -> {
                                anchorLiveType.setText(manageSort.get(position));
                                // currentType is one-based: picking position 2 stores 3. Loading
                                // the categories sets it to 1 for the first one shown.
                                currentType = ++position;
                                anchorLiveTypeDialog.dismiss();
                        });
                    }
                }
                break;
            case R.id.live_manage_system:
                if (!ClickUtils.isFastDoubleClick()) {
                    new LiveManageSystemDialog().show(getChildFragmentManager(), "liveManageSystemDialog");
                }
                break;
            case R.id.checkbox_1:
                if (checkbox1.isChecked()) {
                    checkbox1.setChecked(true);
                } else {
                    checkbox1.setChecked(false);
                }
                break;
            case R.id.start_live:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Checks run in order and the first failure shows its toast. For example, a
                    // title of only spaces trims to empty and shows the title toast whatever the
                    // cover is.
                    if (!TextUtils.isEmpty(anchorLiveTitle.getText().toString().trim())) {
                        if (upload_img != null) {
                            if (checkbox1.isChecked()) {
                                bundle = new Bundle();
                                bundle.putString("title", anchorLiveTitle.getText().toString().trim());
                                bundle.putInt("manageSort", currentType);
                                bundle.putString("picture", upload_img);
                                startActivity(LivePushActivity.class, bundle);
                            } else {
                                T.show("了解开播相关制度并且同意后才能开播");
                            }
                        } else {
                            if (anchor_cover != null) {
                                if (checkbox1.isChecked()) {
                                    bundle = new Bundle();
                                    bundle.putString("title", anchorLiveTitle.getText().toString().trim());
                                    bundle.putInt("manageSort", currentType);
                                    // Only the server cover exists here, so no local path is
                                    // passed. In the branch above, the cropped file path is passed
                                    // instead.
                                    bundle.putString("picture", null);
                                    startActivity(LivePushActivity.class, bundle);
                                } else {
                                    T.show("了解开播相关制度并且同意后才能开播");
                                }
                            } else {
                                T.show("请设置封面图片");
                            }
                        }
                    } else {
                        T.show("请设置直播标题");
                    }
                }
                break;
                default:
                    break;
        }
    }

    /**
     * getCount is 1, so the pager holds only the certification prompt. FragmentPagerAdapter calls
     * getItem only when that page's fragment is not already in the child manager.
     */
    private class PromptViewAdapter extends FragmentPagerAdapter {

        private PromptViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new CertificationPromptFragment();
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * State 1 fills cover, title and categories; 2 and 3 only show a toast; 4 loads categories but
     * leaves title and cover alone; other states are ignored.
     */
    @Override
    public void requestAnchorTitle(AnchorEntity anchorEntity) {
        switch (anchorEntity.getState()) {
            case 1:
                // Stored even when null, in which case start will ask for a cover unless a crop
                // was made.
                anchor_cover = anchorEntity.getData().getImg();
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.blank_image);
                options.transform(new GlideRoundTransform(getActivity(), 5));
                if (anchorEntity.getData().getImg() != null) {
                    Glide.with(getActivity()).load(anchorEntity.getData().getImg()).apply(options).into(anchorLiveCoverPicture);
                } else {
                    // Without a server image, the bundled default cover is drawn, but anchor_cover
                    // stays null.
                    Glide.with(getActivity()).load(R.mipmap.anchor_cover_image).apply(options).into(anchorLiveCoverPicture);
                }
                anchorLiveTitle.setText(anchorEntity.getData().getTitle());
                manageSort = (ArrayList<String>) anchorEntity.getData().getManageSort();
                // The cast needs the bean to hold an ArrayList, and get(0) throws on an empty
                // list. The first category is shown and chosen until another one is picked.
                anchorLiveType.setText(manageSort.get(0));
                currentType = 1;
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                manageSort = (ArrayList<String>) anchorEntity.getData().getManageSort();
                anchorLiveType.setText(manageSort.get(0));
                currentType = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the authentication-3 setup from initView: it swaps the prompt pager for the form and
     * requests the saved data again.
     */
    public void hideCertificationPrompt() {
        linear.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        getPresenter().requestAnchorTitle(BaseApplication.getApp().getSpUtils().getString("userId"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop always writes the same uCrop.jpg file, so a cached image under that path would
        // show the previous crop. This is why the memory and disk caches are skipped below.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            upload_img = FileUtils.getFilePathByUri(getActivity(), resultUri);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            options.transform(new GlideRoundTransform(getActivity(), 5));
            options.skipMemoryCache(true);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getActivity()).load(upload_img).apply(options).into(anchorLiveCoverPicture);
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen file's path in the "img" extra, and it is wrapped as a
            // file Uri for uCrop.
            String path = data.getExtras().getString("img");
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            startCrop(uri);
        }
    }

    /**
     * 裁剪图片
     */
    private void startCrop(Uri uri) {
        // Output goes to one fixed file in the external cache dir, overwritten by each crop.
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri,
                Uri.fromFile(new File(getActivity().getExternalCacheDir(), "uCrop.jpg")));
        // A 2:1 frame together with the 1000×500 maximum below gives covers at most 1000 px wide
        // and 500 px high.
        uCrop.withAspectRatio(2, 1);
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.NONE);
        options.setToolbarTitle("裁剪图片");
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(10);
        options.setMaxScaleMultiplier(3);
        options.setHideBottomControls(true);//底部水平滚轴
        options.setShowCropGrid(false);//裁剪区域和背景区域网格大图
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(false);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(Color.parseColor("#ffffff"));
        options.setCropFrameColor(Color.parseColor("#ffffff"));
        options.withMaxResultSize(1000, 500);
        uCrop.withOptions(options);
        // Passing this fragment sends the crop result to its onActivityResult with
        // UCrop.REQUEST_CROP.
        uCrop.start(getActivity(), this);
    }
}
