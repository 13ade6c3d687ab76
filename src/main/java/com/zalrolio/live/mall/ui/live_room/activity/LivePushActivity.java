/*
 * Runs the anchor's live broadcast screen. On creation it builds a multipart open-live request
 * from the intent's title and the stored user id, optionally compressing the cover picture first,
 * and hands it to the presenter. When the presenter reports state 1, it configures and starts the
 * Tencent RTMP pusher on the camera preview, then makes sure IM is logged in and joins the stored
 * group so incoming messages reach the single hosted LivePushFragment. Lifecycle callbacks pause
 * and resume pushing, and destroy removes the message listener and stops the stream.
 */
package com.zalrolio.live.mall.ui.live_room.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.live_room.bean.LivePushEntity;
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;
import com.zalrolio.live.mall.ui.live_room.presenter.LivePushPresenter;
import com.zalrolio.live.mall.ui.live_room.view.ConfirmCloseDialog;
import com.zalrolio.live.mall.ui.live_room.view.LivePushVIew;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LivePushActivity extends BaseActivity<LivePushVIew, LivePushPresenter> implements LivePushVIew {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Time in milliseconds of the last back press that showed the hint; starting at 0 means the
     * first press always shows the hint.
     */
    private long exitTime = 0;

    /**
     * Stays null until the presenter reports state 1, which is why stopPublish, onResume and
     * onStop check it before use.
     */
    private TXLivePusher mLivePusher;    ///直播流的Pusher
    private TXLivePushConfig mLivePushConfig; //直播流的配置项

    @BindView(R.id.mTXCloudVideoView)
    TXCloudVideoView mTXCloudVideoView;

    private TIMManager timManager;

    /**
     * Assigned only in initTIM, so it is still null at destroy time if IM setup never ran.
     */
    private TIMMessageListener timMessageListener;
    /**
     * The only page of the pager and the receiver of pusher and chat updates.
     */
    private LivePushFragment livePushFragment;

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenUtils.setLightStatusBar(this, false);//状态栏设置
        // Must be created before the adapter is set, because getItem returns this field.
        livePushFragment = livePushFragment.newInstance(getIntent().getExtras().getString("title"));
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // Both branches below send this same map of plain-text parts, with or without an image
        // part.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getApp().getSpUtils().getString("userId")));
        map.put("title", RequestBody.create(MediaType.parse("text/plain"), getIntent().getExtras().getString("title")));
        timManager = TIMManager.getInstance();
        // With a picture path, openLive runs asynchronously from the compress callback; if
        // compression fails only a toast is shown and openLive is never called.
        if (getIntent().getExtras().getString("picture") != null) {
            // ignoreBy(100) sets Luban's size threshold in kilobytes below which the file is left
            // uncompressed; output goes to the app cache directory.
            Luban.with(mContext)
                    .load(getIntent().getExtras().getString("picture"))
                    .ignoreBy(100)
                    .setTargetDir(getCacheDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件

                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The compressed file is sent under the form field "img", keeping its
                            // own file name.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestBody);

                            // Bundle.getInt returns 0 when "manageSort" is absent.
                            getPresenter().openLive(map, part, getIntent().getExtras().getInt("manageSort"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            T.show("压缩图片异常");
                        }
                    }).launch();    //启动压缩
        }
        // Without a picture the request is sent at once with a null image part.
        if (getIntent().getExtras().getString("picture") == null) {
            getPresenter().openLive(map, null, getIntent().getExtras().getInt("manageSort"));
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.at_live_push;
    }

    @Override
    protected LivePushPresenter createPresenter() {
        return new LivePushPresenter();
    }

    /**
     * Presenter callback; any state other than 1 leaves the pusher unstarted and the screen idle.
     */
    @Override
    public void openLive(LivePushEntity entity) {
        if (entity.getState() == 1) {
            initPusher(entity);
        }
    }

    //初始化推流的Pusher
    private void initPusher(LivePushEntity livePushEntity) {
        // Config is applied before startPusher so that nearest-IP selection, the pause image and
        // the pause flag take effect for this stream.
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.enableNearestIP(true);//是否就近选择最近连接点
        // Pause image is pushed for up to 300 seconds at 5 frames per second while the app is in
        // the background.
        mLivePushConfig.setPauseImg(300, 5);//设置后台推流的等待画面
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseFlag(3);//暂停时同时暂停视频和音频
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setMirror(true);
        // The push URL comes from the presenter's response data.
        mLivePusher.startPusher(livePushEntity.getData().getFlowUrl());
        mLivePusher.startCameraPreview(mTXCloudVideoView);
        //设置监听 设置统计数据
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int i, Bundle bundle) {
                Log.i("======", "i===========" + i);
                // The fragment only receives the pusher once pushing has actually begun.
                if (i == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                    livePushFragment.setTXLivePusher(mLivePusher);
                }
                if (i == TXLiveConstants.PUSH_WARNING_NET_BUSY) {///网络状况不佳告警
                    T.show("网络状况不佳");
                }
                if (i == TXLiveConstants.PUSH_WARNING_RECONNECT) {///网络断开,已启动自动重连
                    T.show("网络断开，已启动自动重连");
                }
                // After this event the stop screen is opened and this activity finishes, which
                // leads to onDestroy stopping the pusher.
                if (i == TXLiveConstants.PUSH_ERR_NET_DISCONNECT) {///网络断连
                    T.show("网络断连，且经三次重连无效,直播关闭");
                    Intent intent = new Intent(LivePushActivity.this, AnchorStopPushActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        //设置视频质量
        mLivePusher.setVideoQuality(2, false, false);
        // IM setup starts only after pushing has been started, so chat is never wired up on a
        // failed open.
        checkTIMLogin();
    }



    //关闭直播推流
    public void stopPublish() {
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
            mLivePusher.setPushListener(null);
        }
        finish();
    }

    /**
     * An empty login user triggers a login with the stored account and key, and initTIM then runs
     * from the success callback; otherwise the existing session is reused directly.
     */
    private void checkTIMLogin() {
        if (timManager != null) {
            if (timManager.getLoginUser().isEmpty()) {
                initTimLogin(BaseApplication.getApp().getSpUtils().getString("userAccountNumber"),BaseApplication.getApp().getSpUtils().getString("userSecretKey"));
            } else {
                initTIM();
            }
        }
    }

    private void initTIM() {
        timMessageListener = new TIMMessageListener() {//消息监听器
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                for (TIMMessage msg : list) {
                    // Each element is checked by type; group-system and image elements end
                    // processing of the rest of that message.
                    for (int i = 0; i < msg.getElementCount(); ++i) {

                        TIMElem elem = msg.getElement(i);

                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();

                        if (elemType == TIMElemType.GroupSystem) {
                            TIMGroupSystemElem timGroupSystemElem = (TIMGroupSystemElem) elem;
                            // User data must be longer than five characters; the first five pick
                            // the message kind and the rest is the payload, so "KMT#3hello" sends
                            // "hello" to setSystemMessages.
                            if (timGroupSystemElem.getUserData() != null && new String(timGroupSystemElem.getUserData()).length() > 5) {
                                String messageType = new String(timGroupSystemElem.getUserData()).substring(0, 5);
                                if (messageType.equals("KMT#3")) {
                                    livePushFragment.setSystemMessages(new String(timGroupSystemElem.getUserData()).substring(5));
                                }
                                if (messageType.equals("KMT#2")) {

                                }
                            }

                            // Any group-system element, matched or not, stops the loop over this
                            // message's remaining elements.
                            break;
                        }

                        if (elemType == TIMElemType.Text) {
                            TIMTextElem e = (TIMTextElem) elem;
                            spannableStringBuilder.append(e.getText());
                        }
                        if (elemType == TIMElemType.Custom) {
                            TIMCustomElem timCustomElem = (TIMCustomElem) elem;
                            L.i("===", "=============" + new String(timCustomElem.getData()));
                            // The custom element's bytes are parsed as JSON into RecMsgBean.
                            // Malformed JSON is skipped.
                            String string = new String(timCustomElem.getData());
                            Gson gson = new Gson();
                            RecMsgBean recMsgBean;
                            try {
                                // The custom element's bytes are decoded with the platform default
                                // charset before parsing.
                                recMsgBean = gson.fromJson(string, new TypeToken<RecMsgBean>() {
                                }.getType());
                            } catch (JsonSyntaxException e) {
                                continue;
                            }

                            // Every successfully parsed custom element is passed to the fragment.
                            livePushFragment.setMessages(recMsgBean);
                        }
                        //图片元素
                        if (elemType == TIMElemType.Image) {
                            break; //跳出当前消息的元素分析
                        }
                    }


                }
                // Returning false leaves the messages available to other registered listeners.
                return false;
            }
        };
        timManager.addMessageListener(timMessageListener);
        // The group id comes from stored preferences; a failed join is only logged, so no group
        // messages arrive.
        TIMGroupManager.getInstance().applyJoinGroup(BaseApplication.getApp().getSpUtils().getString("userGroupId"), "some reason", new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                //错误码 code 和错误描述 msg，可用于定位请求失败原因
                Log.e("======", "disconnected======" + code + "======" + msg);
            }

            @Override
            public void onSuccess() {
                Log.i("======", "join group");
            }
        });
    }

    //登录腾讯云 IM
    private void initTimLogin(String userAccount, String userSign) {
        //userAccount 为用户名，userSign 为用户登录凭证
        timManager.login(userAccount, userSign, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                L.d("====", "login failed. code: " + code + " errmsg: " + desc);
                // initTIM is not called on failure, so no listener is registered and no group is
                // joined.
                T.show("开播数据异常（" + code+"）,请大退APK后重新启动");
            }

            @Override
            public void onSuccess() {
                L.d("====", "login success" );
                initTIM();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before stopPublish so no messages reach the fragment during
        // teardown.
        if (timManager != null) {
            timManager.removeMessageListener(timMessageListener);
        }
        stopPublish();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press at any time more than 2000 ms after exitTime shows the hint and records
            // the time; a second press within 2000 ms opens the confirm dialog instead.
            if (System.currentTimeMillis() - exitTime > 2000) {
                T.show("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                new ConfirmCloseDialog().show(getSupportFragmentManager(), "confirmCloseDialog");
            }
            // super is not called for the back key, so the default back handling never finishes
            // the activity.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume mirrors onStop: the preview view and the pusher are both restarted.
        mTXCloudVideoView.onResume();
        if (mLivePusher != null) {
            mLivePusher.resumePusher();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mTXCloudVideoView.onPause();
        if (mLivePusher != null) {
            mLivePusher.pausePusher();
        }
    }


    /**
     * Always exposes exactly one page, the same fragment instance, for the pager.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return livePushFragment;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
