/*
 * Runs the streamer's overlay in a live push room. It fills the header from stored user
 * preferences and shows incoming chat and system notices. It also opens the settings, product,
 * order, filter and share dialogs over the stream. Every dialog except the close confirmation gets
 * the shared dialogVisibleListener, so the bottom menu slides away while a dialog is open and
 * comes back when it closes. A hot-product event from EventBus, which is registered only between
 * onStart and onStop, is sent as a custom group message through the IM SDK, and the product card
 * changes only after that send succeeds.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.ui.live_room.adapter.ChatMessageListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.BeautyAttribute;
import com.zalrolio.live.mall.ui.live_room.bean.HotComMessage;
import com.zalrolio.live.mall.ui.live_room.bean.LivePushEntity;
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.live_room.presenter.LivePushPresenter;
import com.zalrolio.live.mall.ui.live_room.view.AnchorFilter;
import com.zalrolio.live.mall.ui.live_room.view.AnchorLiveOrderDialog;
import com.zalrolio.live.mall.ui.live_room.view.ConfirmCloseDialog;
import com.zalrolio.live.mall.ui.live_room.view.LivePushVIew;
import com.zalrolio.live.mall.ui.live_room.view.PushComManageDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.PushMoreSetDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.ShareDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.UploadCommodityDialogFragment;
import com.zalrolio.live.mall.utils.AnimUtils;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.GlideRoundTransform;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.SPUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.widget.ChangeTextViewSpace;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.TXLivePusher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePushFragment extends BaseFragment<LivePushVIew, LivePushPresenter> implements LivePushVIew {

    /**
     * Bundle key that newInstance writes and initView reads back for the title text.
     */
    private static final String TITLE = "title";

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mBottomMenu)
    LinearLayout mBottomMenu;
    @BindView(R.id.anchor_title)
    ChangeTextViewSpace anchorTitle;
    @BindView(R.id.chat_message_recycler)
    RecyclerView chatMessageRecycler;
    @BindView(R.id.anchor_img)
    ImageView anchorImg;
    @BindView(R.id.anchor_name)
    TextView anchorName;
    @BindView(R.id.anchor_room_number)
    TextView anchorRoomNumber;
    @BindView(R.id.buyHintText)
    TextView buyHintText;
    @BindView(R.id.watchNum)
    TextView watchNum;
    @BindView(R.id.live_order_num)
    TextView liveOrderNum;
    @BindView(R.id.hot_com_image)
    ImageView hotComImage;
    @BindView(R.id.hot_com_price)
    TextView hotComPrice;
    @BindView(R.id.hot_com_Window)
    RelativeLayout hotComWindow;


    private ChatMessageListAdapter chatMessageListAdapter;
    private TXLivePusher txLivePusher;
    private BeautyAttribute beautyAttribute;
    /**
     * Running order count for this view; setSystemMessages shows the count plus one and then
     * increments it, so the first notice shows 1.
     */
    private int AnchorliveOrderNum = 0;

    /**
     * initView calls getArguments().getString(TITLE), so the fragment must be created here; a
     * fragment built with the plain constructor has no arguments bundle.
     */
    public static LivePushFragment newInstance(String title) {
        LivePushFragment pushFragment = new LivePushFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        pushFragment.setArguments(bundle);
        return pushFragment;
    }

    /**
     * The adapter gets this same list, so setMessages appends here and then only has to notify the
     * adapter.
     */
    private List<RecMsgBean> recMsgBeans = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // Top padding equals the status bar height, so the header is drawn below the status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        // With no item animator, each appended message appears straight away without an insert
        // animation.
        chatMessageRecycler.setItemAnimator(null);
        chatMessageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatMessageListAdapter = new ChatMessageListAdapter(getActivity(), recMsgBeans);
        chatMessageRecycler.setAdapter(chatMessageListAdapter);

        SPUtils spUtils = BaseApplication.getApp().getSpUtils();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.blank_image);
        options.transform(new CircleCrop());
        Glide.with(getActivity()).load(spUtils.getString("userImage")).apply(options).into(anchorImg);
        anchorName.setText(spUtils.getString("userName"));
        anchorTitle.setSpacing(6);
        anchorTitle.setText(getArguments().getString(TITLE));
        anchorRoomNumber.setText("直播号：" + spUtils.getString("userLiveRoomId"));
        // Starts with all beauty values at zero; starDialogManage hands this same instance to
        // every filter dialog it opens.
        beautyAttribute = new BeautyAttribute(0, 0, 0, 0, 0);
    }

    @Override
    protected LivePushPresenter createPresenter() {
        return new LivePushPresenter();
    }


    @OnClick({R.id.anchor_close_live, R.id.live_user_order, R.id.manage_more_set_img, R.id.manage_commodity_img,
            R.id.manage_com_upload_img})
    public void onViewClicked(View view) {
        // Drops a tap that comes too soon after the last one; the binding's debouncing listener
        // also filters clicks before this.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.anchor_close_live:
                // This is the only dialog here without dialogVisibleListener, so the bottom menu
                // stays on screen behind it.
                ConfirmCloseDialog confirmCloseDialog = new ConfirmCloseDialog();
                confirmCloseDialog.show(getChildFragmentManager(), "confirmCloseDialog");
                break;
            case R.id.manage_more_set_img:
                PushMoreSetDialogFragment pushMoreSetDialogFragment = new PushMoreSetDialogFragment();
                pushMoreSetDialogFragment.setVisibleListener(dialogVisibleListener);
                // txLivePusher is whatever setTXLivePusher last stored and is still null if that
                // was never called.
                pushMoreSetDialogFragment.setTXLivePusher(txLivePusher);
                pushMoreSetDialogFragment.show(getChildFragmentManager(), "pushMoreSetDialogFragment");
                break;
            case R.id.manage_com_upload_img:
                UploadCommodityDialogFragment uploadCommodityDialogFragment = new UploadCommodityDialogFragment();
                uploadCommodityDialogFragment.setVisibleListener(dialogVisibleListener);
                uploadCommodityDialogFragment.show(getChildFragmentManager(), "uploadCommodityDialogFragment");
                break;

            case R.id.manage_commodity_img:
                PushComManageDialogFragment pushComManageDialogFragment = PushComManageDialogFragment.newInstance(0);
                pushComManageDialogFragment.setVisibleListener(dialogVisibleListener);
                pushComManageDialogFragment.show(getChildFragmentManager(), "pushComManageDialogFragment");
                break;
            case R.id.live_user_order:
                AnchorLiveOrderDialog anchorLiveOrderDialog = new AnchorLiveOrderDialog();
                anchorLiveOrderDialog.setVisibleListener(dialogVisibleListener);
                anchorLiveOrderDialog.show(getChildFragmentManager(), "anchorLiveOrderDialog");
                break;
        }
    }

    public void setTXLivePusher(TXLivePusher txLivePusher) {
        this.txLivePusher = txLivePusher;
    }

    public void setMessages(RecMsgBean messages) {
        // Only types "#0", "#1" and "#2" are added to the chat list; null and any other type are
        // ignored.
        if (messages != null && messages.getType().equals("#0")) {
            recMsgBeans.add(messages);
            chatMessageListAdapter.notifyItemInserted(recMsgBeans.size());
            chatMessageRecycler.scrollToPosition(recMsgBeans.size());
        }
        if (messages != null && messages.getType().equals("#1")) {
            if (watchNum != null) {
                // The viewer count is kept only as the TextView's text: it is parsed, incremented
                // and written back, so a "#1" message turns "12" into "13".
                watchNum.setText(String.valueOf(Integer.parseInt(watchNum.getText().toString()) + 1));
            }

            recMsgBeans.add(messages);
            chatMessageListAdapter.notifyItemInserted(recMsgBeans.size());
            chatMessageRecycler.scrollToPosition(recMsgBeans.size());
        }
        if (messages != null && messages.getType().equals("#2")) {
            recMsgBeans.add(messages);
            chatMessageListAdapter.notifyItemInserted(recMsgBeans.size());
            chatMessageRecycler.scrollToPosition(recMsgBeans.size());
        }
    }

    public void setSystemMessages(String messages) {
        L.i("======", "setSystemMessages==========messages===========" + messages);
        buyHintText.setVisibility(View.VISIBLE);
        buyHintText.setText(messages);
        liveOrderNum.setVisibility(View.VISIBLE);
        liveOrderNum.setText(String.valueOf(AnchorliveOrderNum + 1));
        AnchorliveOrderNum++;
        //5秒后隐藏购买提示
        handler.removeCallbacks(runnable);
        // Removing the pending hide first restarts the five-second timer. For notices at 0 s and 3
        // s, the hint hides at 8 s, not at 5 s.
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Uses the looper of the thread that creates the fragment; runnable only hides the hint, and
     * onDestroyView cancels it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            buyHintText.setVisibility(View.GONE);
        }
    };

    /**
     * Inverts the flag: a dialog becoming visible hides the bottom menu, and the dialog going away
     * shows it again.
     */
    DialogVisibleListener dialogVisibleListener = new DialogVisibleListener() {
        @Override
        public void isDialogVisible(boolean isDialogVisible) {
            showBottomMenu(!isDialogVisible);
        }
    };

    /**
     * Each branch checks the current visibility first, so a repeated call with the same flag does
     * not replay the animation.
     */
    public void showBottomMenu(boolean isShow) {
        if (isShow) {
            if (mBottomMenu != null && mBottomMenu.getVisibility() != View.VISIBLE) {
                AnimUtils.startAppearAnimY(mBottomMenu);
                mBottomMenu.setVisibility(View.VISIBLE);
            }
        } else {
            if (mBottomMenu != null && mBottomMenu.getVisibility() == View.VISIBLE) {
                AnimUtils.startDisappearAnimY(mBottomMenu);
                mBottomMenu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the same product dialog as the manage_commodity_img button, but passes 1 to
     * newInstance instead of 0.
     */
    public void startComManage() {
        PushComManageDialogFragment pushComManageDialogFragment = PushComManageDialogFragment.newInstance(1);
        pushComManageDialogFragment.setVisibleListener(dialogVisibleListener);
        pushComManageDialogFragment.show(getChildFragmentManager(), "pushComManageDialogFragment");
    }

    /**
     * Index 1 opens the filter dialog and index 2 opens the share dialog; any other index does
     * nothing.
     */
    public void starDialogManage(int index) {
        switch (index) {
            case 1:
                AnchorFilter anchorFilter = new AnchorFilter();
                anchorFilter.setLivePush(txLivePusher);
                anchorFilter.setBeautyAttribute(beautyAttribute);
                anchorFilter.setVisibleListener(dialogVisibleListener);
                anchorFilter.show(getChildFragmentManager(), "filter");
                break;
            case 2:
                ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance("这有一个来自伙伴的邀请!", BaseApplication.getApp().getSpUtils().getString("userName") + "正在直播，这里有你想看的，这里有你想买的，这里有你想玩的，看看看、买买买、玩玩玩，快来一起参与吧！");
                shareDialogFragment.setVisibleListener(dialogVisibleListener);
                shareDialogFragment.show(getChildFragmentManager(), "shareDialogFragment");
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the views below can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hotComMessageEvent(HotComMessage hotComMessage) {
        // Both branches send the message; the only difference is that the first event makes the
        // product window visible.
        if (hotComWindow.getVisibility() == View.GONE) {
            hotComWindow.setVisibility(View.VISIBLE);
            sendCustomMessages(hotComMessage.getComImage(), hotComMessage.getComPrice(), hotComMessage.getCurrentIndex());
        } else {
            sendCustomMessages(hotComMessage.getComImage(), hotComMessage.getComPrice(), hotComMessage.getCurrentIndex());
        }
    }

    public void sendCustomMessages(String comImage, double comPrice, int currentIndex) {
        // Without an IM manager instance, nothing is sent and the card is left as it is.
        if (TIMManager.getInstance() == null) {
            return;
        }
        SPUtils spUtils = BaseApplication.getApp().getSpUtils();
        String userGroupId = spUtils.getString("userGroupId");
        // The target group id is read from preferences under "userGroupId" on every call.
        TIMConversation group = TIMManager.getInstance().getConversation(TIMConversationType.Group, userGroupId);
        TIMMessage msg = new TIMMessage();

        HotComMessage hotComMessage = new HotComMessage(comImage, comPrice, currentIndex);
        RecMsgBean msges = new RecMsgBean();
        msges.setUserImage(BaseApplication.getApp().getSpUtils().getString("userImage"));
        msges.setUserName(BaseApplication.getApp().getSpUtils().getString("userName"));
        // The product is serialised twice: first as JSON in the message field, then inside the
        // JSON of the whole bean, which is tagged "#3".
        msges.setMessage(new Gson().toJson(hotComMessage));
        msges.setType("#3");
        L.i("===", "msg===" + new Gson().toJson(msges));
        String s = new Gson().toJson(msges);

        TIMCustomElem elem = new TIMCustomElem();
        // getBytes() with no argument encodes using the platform default charset, so receivers
        // must decode the same way.
        elem.setData(s.getBytes());
        elem.setDesc("#3");
        // A non-zero result means the element was not added, so the method returns without sending
        // anything.
        if (msg.addElement(elem) != 0) {
            Log.d("======", "addElement failed");
            return;
        }
        // The callback runs after the send finishes; an error is only logged, and the card keeps
        // showing the previous product.
        group.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.d("======", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The card is updated only after the group accepts the message, so it shows only
                // products that were sent, and only while the view still exists.
                Log.e("======", "SendMsg ok");
                if (getView() == null) return;
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.blank_image);
                requestOptions.transform(new GlideRoundTransform(getActivity(), 2));
                Glide.with(getActivity()).load(hotComMessage.getComImage()).apply(requestOptions).into(hotComImage);
                // The price is shown exactly as the double converts to a string, after a yen sign.
                hotComPrice.setText("￥" + hotComMessage.getComPrice());
            }

        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so hot-product events are received only while
        // the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        beautyAttribute = null;
        // Cancels a pending hide, so the runnable does not run after the view it changes is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_live_push;
    }

    @Override
    public void openLive(LivePushEntity livePushEntity) {

    }


}
