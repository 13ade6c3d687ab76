/*
 * Plays one room's live FLV stream and connects the viewer to that room's chat group. newInstance
 * packs the room's data into the arguments, and every later step reads it back from there.
 * initView builds the player and a ControllerPlayFragment, which becomes the only page of the
 * ViewPager, then starts the stream and the IM login and group join. Incoming group messages are
 * sorted by element type and passed to the controller fragment. A network-disconnect event or the
 * view's teardown stops playback and leaves the group, and the follow button sends a request whose
 * success flips its label.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LiveInfoEntity;
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.L;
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
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public class LivePlayFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and every getArguments() read in this
     * class, so both sides must use the same constant.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String PUSH_URL = "push_url";
    private static final String GROUP_ID = "group_id";
    private static final String LIVE_NUM = "live_num";
    private static final String ANCHOR_IMAGE = "anchor_img";
    private static final String ANCHOR_NAME = "anchor_name";
    private static final String ANCHOR_TITLE = "anchor_title";
    private static final String WATCH_NUM = "watch_num";
    private static final String IS_ATTENT = "is_Attention";
    private static final String WindowImage = "window_image";
    private static final String WindowPrice = "window_price";
    private static final String ANCHOR_ID = "anchor_id";
    /**
     * Set in initView; checkTIMLogin and cancelTIM return early while it is still null.
     */
    private TIMManager timManager;

    /**
     * Created in initTIM and removed in cancelTIM, so it is only registered once login has
     * succeeded.
     */
    private TIMMessageListener timMessageListener;
    @BindView(R.id.mTXCloudVideoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.mPlayViewPager)
    ViewPager mPlayViewPager;
    @BindView(R.id.anchor_stop_broadcasting_layout)
    LinearLayout anchorStopBroadcastingLayout;
    @BindView(R.id.anchor_start_broadcasting_layout)
    LinearLayout anchorStartBroadcastingLayout;
    @BindView(R.id.anchor_img)
    ImageView anchorImg;
    @BindView(R.id.anchorName)
    TextView anchorName;
    @BindView(R.id.attention_live)
    TextView attentionLive;
    private TXLivePlayer txLivePlayer;
    /**
     * Built in initView before startPlay runs, because the message listener, the join callback and
     * the disconnect handler all call into it. It is also the single page the adapter returns.
     */
    private ControllerPlayFragment controllerPlayFragment;

    /**
     * Copies each room field into the argument bundle so the values survive fragment re-creation;
     * the window price is kept as a double and the watch count and follow state as ints.
     */
    public static LivePlayFragment newInstance(int index, LiveInfoEntity.DataBean dataBean) {
        LivePlayFragment fragment = new LivePlayFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, index);
        args.putString(PUSH_URL, dataBean.getFlvUrl());
        args.putString(GROUP_ID, dataBean.getGrouoNum());
        args.putString(ANCHOR_IMAGE, dataBean.getFaceUrl());
        args.putString(ANCHOR_NAME, dataBean.getNickName());
        args.putString(ANCHOR_TITLE, dataBean.getTitle());
        args.putString(LIVE_NUM, dataBean.getLiveNum());
        args.putString(ANCHOR_ID, dataBean.getAnchorId());
        args.putInt(WATCH_NUM, dataBean.getWatchNum());
        args.putInt(IS_ATTENT, dataBean.getAttenState());
        args.putString(WindowImage, dataBean.getWindowImg());
        args.putDouble(WindowPrice, dataBean.getWindowPrice());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Order matters here: the player must exist and the controller fragment must be built
        // before startPlay, because startPlay can reach initTIM, whose callbacks use
        // controllerPlayFragment.
        txLivePlayer = new TXLivePlayer(getActivity());
        txLivePlayer.setPlayerView(mTXCloudVideoView);
        TXLivePlayConfig txLivePlayConfig = new TXLivePlayConfig();
        txLivePlayer.setConfig(txLivePlayConfig);
        txLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        txLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // Only two events are acted on: play-begin hides the start layout, and net-disconnect
        // switches to the stop layout and tears the session down.
        txLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                L.i("======", "M=======" + getArguments().getInt(ARG_SECTION_NUMBER) + ",i================" + i);
                if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    anchorStartBroadcastingLayout.setVisibility(View.GONE);
                }
                if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    anchorStopBroadcastingLayout.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.mipmap.blank_image);
                    requestOptions.transform(new CircleCrop());
                    Glide.with(getActivity()).load(getArguments().getString(ANCHOR_IMAGE)).apply(requestOptions).into(anchorImg);
                    anchorName.setText(getArguments().getString(ANCHOR_NAME));
                    // The label comes from the follow state in the arguments (0 gives "关注", 1
                    // gives "已关注"), not from the button's current text; any other value leaves the
                    // layout's text.
                    if (getArguments().getInt(IS_ATTENT) == 0) {
                        attentionLive.setText("关注");
                    }
                    if (getArguments().getInt(IS_ATTENT) == 1) {
                        attentionLive.setText("已关注");
                    }

                    // Tells the controller to cancel its work, then stops playback and leaves the
                    // group. When onDestroyView later calls stopPlay again, the player is no
                    // longer playing, so that second call does nothing.
                    controllerPlayFragment.cancelManage();
                    stopPlay();
                    cancelTIM();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        timManager = TIMManager.getInstance();
        // The controller receives the same argument values, so both fragments describe the same
        // room.
        controllerPlayFragment = ControllerPlayFragment.newInstance(getArguments().getString(ANCHOR_ID),
                getArguments().getInt(ARG_SECTION_NUMBER),
                getArguments().getString(ANCHOR_TITLE),
                getArguments().getString(LIVE_NUM),
                getArguments().getString(GROUP_ID),
                getArguments().getString(ANCHOR_IMAGE),
                getArguments().getString(ANCHOR_NAME),
                getArguments().getInt(WATCH_NUM),
                getArguments().getInt(IS_ATTENT),
                getArguments().getString(WindowImage),
                getArguments().getDouble(WindowPrice)
        );
        mPlayViewPager.setAdapter(new HorizontalViewAdapter(getChildFragmentManager()));
        startPlay();
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        super.onFragmentVisibleChange(b);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_live_play;
    }


    /**
     * Starts the stream as a live FLV pull from the stored URL, then begins the IM login or group
     * join.
     */
    private void startPlay() {
        String url = getArguments().getString(PUSH_URL);
        txLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        checkTIMLogin();

    }

    /**
     * Acts only while the player is playing. It first detaches the listener so no further events
     * reach the UI, then stops the stream and destroys the video view. A player that never started
     * keeps its view.
     */
    private void stopPlay() {
        if (txLivePlayer != null) {
            if (txLivePlayer.isPlaying()) {
                txLivePlayer.setPlayListener(null);
                txLivePlayer.stopPlay(true);
                if (mTXCloudVideoView != null) {
                    mTXCloudVideoView.onDestroy();
                }
            }
        }

    }

    /**
     * An empty login user means no IM session yet, so it logs in with the account and secret key
     * from stored preferences. Otherwise it goes straight to registering the listener and joining
     * the group.
     */
    private void checkTIMLogin() {
        if (timManager == null) return;
        if (timManager.getLoginUser().isEmpty()) {
            initTimLogin(BaseApplication.getApp().getSpUtils().getString("userAccountNumber"), BaseApplication.getApp().getSpUtils().getString("userSecretKey"));
        } else {
            initTIM();
        }
    }

    /**
     * Registers the message listener first and then applies to join the room's group. Only a
     * successful join sends the welcome message; a failed join is just logged.
     */
    private void initTIM() {
        timMessageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                for (TIMMessage msg : list) {
                    for (int i = 0; i < msg.getElementCount(); ++i) {
                        TIMElem elem = msg.getElement(i);
                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        L.i("======", "elemType==========" + elemType.name());
                        if (elemType == TIMElemType.GroupSystem) {
                            TIMGroupSystemElem timGroupSystemElem = (TIMGroupSystemElem) elem;
                            if (timGroupSystemElem.getUserData() != null && new String(timGroupSystemElem.getUserData()).length() > 5) {
                                String messageType = new String(timGroupSystemElem.getUserData()).substring(0, 5);
                                if (messageType.equals("KMT#3")) {
                                    controllerPlayFragment.setSystemMessages(new String(timGroupSystemElem.getUserData()).substring(5));
                                }
                                if (messageType.equals("KMT#2")) {
                                }
                            }
                            // Leaves the element loop, so any elements after a group-system
                            // element in the same message are not read. Image elements further
                            // down do the same.
                            break;
                        } else if (elemType == TIMElemType.Custom) {
                            TIMCustomElem custom = (TIMCustomElem) elem; //获取自定义消息
                            L.i("===", "=============" + new String(custom.getData()));
                            // The custom payload must be JSON matching RecMsgBean; malformed JSON
                            // is skipped.
                            RecMsgBean recMsgBean;
                            try {
                                recMsgBean = new Gson().fromJson(new String(custom.getData()), new TypeToken<RecMsgBean>() {
                                }.getType());
                            } catch (JsonSyntaxException e) {
                                // Skips only this element; the loop goes on with the next element
                                // of the same message.
                                continue;
                            }
                            // Each parsed payload goes to the controller fragment, which displays
                            // the chat entries.
                            controllerPlayFragment.setMessages(recMsgBean);
                        } else if (elemType == TIMElemType.Text) {
                            //处理文本消息
                            TIMTextElem elems = (TIMTextElem) elem;
                            spannable.append(elems.getText());
                        } else if (elemType == TIMElemType.Image) {
                            break;
                        }
                    }
                }
                return false;
            }
        };
        // Added before the join request, so messages arriving right after a successful join are
        // not missed.
        timManager.addMessageListener(timMessageListener);
        L.i("======", "GROUP_ID========Play====" + getArguments().getString(GROUP_ID));
        TIMGroupManager.getInstance().applyJoinGroup(getArguments().getString(GROUP_ID), "some reason", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("======", "disconnected======" + i + "======" + s);
            }

            @Override
            public void onSuccess() {
                Log.i("======", "join group");
                // The welcome text is built from the stored user name and sent through the
                // controller, only after the group has been joined.
                controllerPlayFragment.sendCustomMessages("欢迎" + BaseApplication.getApp().getSpUtils().getString("userName") + "进入直播间");
            }
        });
    }

    /**
     * Logs in with the given user id and signature. On success it continues with initTIM, and on
     * failure it shows a toast with the error code.
     */
    private void initTimLogin(String userId, String mUserSig) {
        //标识用户登录id
        timManager.login(
                userId,
                mUserSig,//用户帐号签名
                new TIMCallBack() {//回调接口
                    @Override
                    public void onSuccess() {
                        L.d("====", "login success");
                        // The fragment's view may be gone by the time login returns, and then the
                        // listener and join are skipped.
                        if (getView() == null) return;
                        initTIM();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        L.d("====", "login failed. code: " + code + " errmsg: " + desc);
                        T.show("TIM登陆异常（" + code + "）,请大退APK后重新启动");
                    }
                });
    }

    /**
     * Does nothing without a manager or a logged-in user. Otherwise it unregisters the listener
     * and quits the room's group; a failure to quit is ignored.
     */
    private void cancelTIM() {
        if (timManager == null) return;
        if (timManager.getLoginUser().isEmpty()) return;
        timManager.removeMessageListener(timMessageListener);
        TIMCallBack iCallBack = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                L.i("======", "quit group success");
            }
        };
        TIMGroupManager.getInstance().quitGroup(getArguments().getString(GROUP_ID), iCallBack);
    }

    /**
     * Close finishes the host activity. The home-page and follow clicks are first filtered by the
     * fast-double-click check; the home-page click opens the anchor's profile with the anchor id.
     */
    @OnClick({R.id.close_live, R.id.goHomePage, R.id.attention_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_live:
                getActivity().finish();
                break;
            case R.id.goHomePage:
                if (!ClickUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", getArguments().getString(ANCHOR_ID));
                    startActivity(PersonalHomePage.class, bundle);
                }
                break;
            case R.id.attention_live:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Both branches test the label at click time. Because the requests are
                    // asynchronous, the label has not changed yet when the second test runs, so a
                    // single click sends only one request. For example, label "关注" sends
                    // addAttention and the "已关注" test is still false.
                    if (attentionLive.getText().toString().equals("关注")) {
                        RetrofitProvider.getInstance().API().addAttention(BaseApplication.getApp().getSpUtils().getString("userId"), getArguments().getString(ANCHOR_ID), 0).compose(RxSchedulers.setThread()).subscribe(new BaseObserver<BaseEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity entity) {
                                // The label flips only when the response state is 1; any other
                                // state or a failed request leaves it unchanged.
                                if (entity.getState() == 1) {
                                    attentionLive.setText("已关注");
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkErr) {

                            }

                            @Override
                            protected void onRequestEnd() {

                            }

                            @Override
                            protected void onRequestStart() {

                            }
                        });
                    }
                    if (attentionLive.getText().toString().equals("已关注")) {
                        RetrofitProvider.getInstance().API().cancelAttention(BaseApplication.getApp().getSpUtils().getString("userId"), getArguments().getString(ANCHOR_ID), 0).compose(RxSchedulers.setThread()).subscribe(new BaseObserver<BaseEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity baseEntity) {
                                if (baseEntity.getState() == 1) {
                                    attentionLive.setText("关注");
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkErr) {

                            }

                            @Override
                            protected void onRequestEnd() {

                            }

                            @Override
                            protected void onRequestStart() {

                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Ends playback and leaves the group whenever the view goes away, whether or not a disconnect
     * already did so.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPlay();
        cancelTIM();
    }

    /**
     * Has exactly one page, and that page is always the controller fragment built in initView.
     */
    private class HorizontalViewAdapter extends FragmentPagerAdapter {

        private HorizontalViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return controllerPlayFragment;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
