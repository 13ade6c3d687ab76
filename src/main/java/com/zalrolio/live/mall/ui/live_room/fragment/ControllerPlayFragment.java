/*
 * Draws the overlay on top of a live-room video. It shows the anchor details passed in the
 * argument bundle, a chat list fed by group instant messages, a hot-goods window, a like animation
 * and a bottom menu. Incoming messages reach setMessages, which branches on a type tag from "#0"
 * to "#3". The three send methods serialize a RecMsgBean to JSON inside a custom element whose
 * description repeats that tag. Every dialog opened here gets dialogVisibleListener, so the bottom
 * menu hides while a dialog shows. Alipay and WeChat payments both store orderId before starting,
 * because the result handlers read it to open the order dialog.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.eventBus.MessageEvent;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.request.bean.PayResult;
import com.zalrolio.live.mall.ui.live_room.adapter.ChatMessageListAdapter;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.bean.HotComMessage;
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.live_room.view.BuyOrderDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.HotSellCommodityDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.LiveComDetailsDialog;
import com.zalrolio.live.mall.ui.live_room.view.PaymentOrderDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.PlayMoreSetDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.ReportDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.ShareDialogFragment;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.utils.AnimUtils;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.GlideRoundTransform;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.ChangeTextViewSpace;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControllerPlayFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back through getArguments() in nearly every
     * method, so a key renamed on one side must be renamed on the other.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ANCHOR_ID = "anchor_id";
    private static final String GROUP_ID = "group_id";
    private static final String ANCHOR_IMAGE = "anchor_img";
    private static final String ANCHOR_NAME = "anchor_name";
    private static final String ANCHOR_TITLE = "anchor_title";
    private static final String LIVE_NUM = "live_num";
    private static final String WATCH_NUM = "watch_num";
    private static final String IS_ATTENT = "is_Attention";
    private static final String WindowImage = "window_image";
    private static final String WindowPrice = "window_price";
    @BindView(R.id.anchor_img)
    ImageView anchorImg;
    @BindView(R.id.anchor_name)
    TextView anchorName;
    @BindView(R.id.anchor_room_number)
    TextView anchorRoomNumber;
    @BindView(R.id.anchor_title)
    ChangeTextViewSpace anchorTitle;
    @BindView(R.id.watchNum)
    TextView watchNum;
    @BindView(R.id.chat_message_recycler)
    RecyclerView chatMessageRecycler;
    @BindView(R.id.buyHintText)
    TextView buyHintText;
    @BindView(R.id.icon_add_attent)
    TextView iconAddAttent;
    @BindView(R.id.icon_dian_zan)
    ImageButton iconDianZan;
    @BindView(R.id.hot_com_image)
    ImageView hotComImage;
    @BindView(R.id.hot_com_price)
    TextView hotComPrice;
    @BindView(R.id.hot_com_Window)
    RelativeLayout hotComWindow;
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mBottomMenu)
    LinearLayout mBottomMenu;
    @BindView(R.id.chat_layout)
    LinearLayout chatLayout;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.send_edit_message)
    TextView sendEditMessage;
    @BindView(R.id.mBottomBarHeight)
    LinearLayout mBottomBarHeight;
    private ChatMessageListAdapter chatMessageListAdapter;
    /**
     * Last visible window height in pixels seen by the global layout listener in initView; 0 means
     * no measurement yet, and the first layout pass only records the baseline.
     */
    private int rootViewVisibleHeight;
    /**
     * The share, report and hot-goods dialogs are kept in fields so cancelManage can dismiss them.
     * The hot-goods field is also what the hot window click checks to decide between opening a new
     * list and scrolling the one on screen.
     */
    private ReportDialogFragment reportDialogFragment;
    private ShareDialogFragment shareDialogFragment;
    private HotSellCommodityDialogFragment hotSellCommodityDialogFragment;
    /**
     * Created when the fragment is constructed, so it posts to that thread's looper.
     * setSystemMessages posts the hide runnable on it, and onDestroy removes that runnable.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Hides the buy hint again. It runs 5 seconds after the latest setSystemMessages call,
            // because each call removes the pending copy before posting a new one.
            buyHintText.setVisibility(View.GONE);
        }
    };

    //设置点赞动画
    private ArrayList<Bitmap> mList;
    /**
     * Index into mList passed to startDiverges. It wraps to 0 on reaching 6, so it always stays
     * within the six bitmaps.
     */
    private DivergeView mDivergeView;
    private int mIndex = 0;
    private ImageView mImageView;

    /**
     * Backing list shared with chatMessageListAdapter. New chat rows appear by adding to this list
     * and then notifying the adapter, so both steps must stay together.
     */
    private List<RecMsgBean> recMsgBeans = new ArrayList<>();

    /**
     * 支付宝支付结果消息标识
     */
    private static final int SDK_PAY_FLAG = 1;
    private boolean NoVisible = true;
    /**
     * Set by showBuyOrderDialog and WeChatPayOrderDialog before their payment thread starts. It is
     * read later by mHandler or onMessageEvent to open the order dialog for that order, and a
     * second payment started before the first reports back overwrites it.
     */
    private String orderId = null;
    /**
     * 支付宝返回支付状态判断
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Receives what the Alipay worker thread posts in showBuyOrderDialog; payV2 cannot
            // touch the UI from that thread, so the result is routed back here.
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    // msg.obj is the Map returned by payV2, which showBuyOrderDialog, the one
                    // place in this class that sends SDK_PAY_FLAG, puts there.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        L.i("===", "支付成功" + payResult);
                        // The order dialog opens only on status 9000, using the orderId stored
                        // before the payment started; any other status falls through with nothing
                        // shown to the user.
                        BuyOrderDialogFragment.newInstance(orderId).show(getChildFragmentManager(), "buyOrderDialogFragment");
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Passed to each dialog opened here. The dialog reports its visibility, and the menu takes the
     * opposite: isDialogVisible(true) calls showBottomMenu(false), which slides the menu out only
     * if it was visible. isDialogVisible(false) brings it back.
     */
    DialogVisibleListener dialogVisibleListener = new DialogVisibleListener() {
        @Override
        public void isDialogVisible(boolean isVisibility) {
            showBottomMenu(!isVisibility);
        }
    };

    /**
     * Packs every value into the argument bundle. A null windowImage leaves the hot window in its
     * layout state at start, because initGoodWindow checks for it. isAttent 1 hides the follow
     * button in initView, and watchNum becomes the counter that join messages increment.
     */
    public static ControllerPlayFragment newInstance(String anchorId, int sectionNumber, String anchorTitle
            , String liveNum, String groupId, String anchorImg, String anchorName, int watchNum, int isAttent
            , String windowImage, double windowPrice) {
        ControllerPlayFragment fragment = new ControllerPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ANCHOR_ID, anchorId);
        bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
        bundle.putString(GROUP_ID, groupId);
        bundle.putString(ANCHOR_IMAGE, anchorImg);
        bundle.putString(ANCHOR_NAME, anchorName);
        bundle.putString(ANCHOR_TITLE, anchorTitle);
        bundle.putString(LIVE_NUM, liveNum);
        bundle.putInt(WATCH_NUM, watchNum);
        bundle.putInt(IS_ATTENT, isAttent);
        bundle.putString(WindowImage, windowImage);
        bundle.putDouble(WindowPrice, windowPrice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the follow request in onViewClicked calls the Retrofit API directly.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_live_play_child;
    }

    @Override
    protected void initView(View view) {
        // Top padding equal to the status bar height keeps the header row out from under the
        // status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.blank_image);
        requestOptions.transform(new CircleCrop());
        // The anchor avatar is circle-cropped and shows blank_image until the load finishes.
        Glide.with(getActivity()).load(getArguments().getString(ANCHOR_IMAGE)).apply(requestOptions).into(anchorImg);
        anchorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fast double click guard keeps one tap burst from opening the personal home
                // page twice; the page gets the anchor id under the key "userId".
                if (!ClickUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", getArguments().getString(ANCHOR_ID));
                    startActivity(PersonalHomePage.class, bundle);
                }
            }
        });
        anchorName.setText(getArguments().getString(ANCHOR_NAME));
        anchorTitle.setSpacing(6);
        anchorTitle.setText(getArguments().getString(ANCHOR_TITLE));
        // The label is the literal prefix "直播号：" followed by the live number from the arguments.
        anchorRoomNumber.setText("直播号：" + getArguments().getString(LIVE_NUM));
        // The count is written as plain digits because setMessages later parses this same text
        // with Integer.parseInt to add one for each join.
        watchNum.setText(String.valueOf(getArguments().getInt(WATCH_NUM)));
        // Only the value 1 hides the follow button; any other value shows it with the
        // add_attention text. A successful follow in onViewClicked hides it as well.
        if (getArguments().getInt(IS_ATTENT) == 1) {
            iconAddAttent.setVisibility(View.GONE);
        } else {
            iconAddAttent.setText(R.string.add_attention);
        }
        chatMessageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatMessageListAdapter = new ChatMessageListAdapter(getActivity(), recMsgBeans);
        chatMessageRecycler.setAdapter(chatMessageListAdapter);
        // Detects the soft keyboard by watching the visible display frame on each global layout
        // pass, because the view gives no direct keyboard callback. rootViewVisibleHeight holds
        // the previous height and each branch below compares against it.
        final ViewTreeObserver viewObserver = mBottomBarHeight.getViewTreeObserver();
        viewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                mBottomBarHeight.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println("" + visibleHeight);
                // The first callback only records the baseline, so the first real change is
                // measured against the height the screen first had.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以不看此对键盘进行处理
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    L.i("======", "rootViewVisibleHeight - visibleHeight===========> 200");
                    // The smaller height becomes the new reference so that closing the keyboard is
                    // measured from the keyboard-open height. Example: the baseline is 2000, the
                    // keyboard opens and the frame becomes 1200; the drop of 800 is over 200, so
                    // 1200 is stored.
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    L.i("======", "visibleHeight - rootViewVisibleHeight===========> 200");
                    // Continuing the example, the frame grows from 1200 back to 2000; the rise of
                    // 800 is over 200, so the chat bar closes and the menu returns. A keyboard
                    // dismissed with the back key therefore also closes the input bar. Changes of
                    // 200 or less, such as 100 px, leave the stored height untouched.
                    chatLayout.setVisibility(View.GONE);
                    mBottomMenu.setVisibility(View.VISIBLE);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
        //设置点赞动画
        initPraise(view);
        //显示热卖商品小窗口
        initGoodWindow();
    }

    /**
     * 显示热卖商品小窗口
     */
    private void initGoodWindow() {
        // The window only appears at start when the opener passed an image. Without one it stays
        // hidden until a "#3" message shows it and installs its own click listener.
        if (getArguments().getString(WindowImage) != null) {
            hotComWindow.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.blank_image);
            requestOptions.transform(new GlideRoundTransform(getActivity(), 2));
            Glide.with(getActivity()).load(getArguments().getString(WindowImage)).apply(requestOptions).into(hotComImage);
            // The double is joined to the string directly, so 9.9 shows as "￥9.9" and 10 shows as
            // "￥10.0".
            hotComPrice.setText("￥" + getArguments().getDouble(WindowPrice));
            hotComWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Three cases: no dialog yet creates one at index 0; a dialog that exists but
                    // is not visible is replaced by a new instance; a visible one is only scrolled
                    // back to position 0. Each new instance is stored in the field, so
                    // cancelManage and the listeners below act on the newest dialog.
                    if (hotSellCommodityDialogFragment == null) {
                        L.i("===", "======================1");
                        hotSellCommodityDialogFragment = HotSellCommodityDialogFragment.newInstance(getArguments().getString(LIVE_NUM), 0);
                        hotSellCommodityDialogFragment.setVisibleListener(dialogVisibleListener);
                        hotSellCommodityDialogFragment.show(getChildFragmentManager(), "hotSellCommodityDialogFragment");
                        hotSellCommodityDialogFragment.setOnItemClickListener(new HotSellCommodityDialogFragment.HotSellOnItemClickListener() {
                            @Override
                            public void itemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                // A tap on an item's detail area opens the details dialog for that
                                // item's comId and leaves the list open.
                                LiveComDetailsDialog.newInstance(objectListsBean.getComId()).show(getChildFragmentManager(), "liveComDetailsDialog");
                            }

                            @Override
                            public void OnItemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                // The field is read when the callback runs, so this dismisses
                                // whichever list dialog the field holds at that moment. The
                                // payment dialog then opens with the chosen item and the shared
                                // visibility listener.
                                hotSellCommodityDialogFragment.dismiss();
                                PaymentOrderDialogFragment paymentOrderDialogFragment = PaymentOrderDialogFragment.newInstance(objectListsBean);
                                paymentOrderDialogFragment.setVisibleListener(dialogVisibleListener);
                                paymentOrderDialogFragment.show(getChildFragmentManager(), "paymentOrderDialogFragment");
                            }
                        });
                    } else {
                        if (!hotSellCommodityDialogFragment.isVisible()) {
                            L.i("===", "======================2");
                            hotSellCommodityDialogFragment = HotSellCommodityDialogFragment.newInstance(getArguments().getString(LIVE_NUM), 0);
                            hotSellCommodityDialogFragment.setVisibleListener(dialogVisibleListener);
                            hotSellCommodityDialogFragment.show(getChildFragmentManager(), "hotSellCommodityDialogFragment");
                            hotSellCommodityDialogFragment.setOnItemClickListener(new HotSellCommodityDialogFragment.HotSellOnItemClickListener() {
                                @Override
                                public void itemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                    LiveComDetailsDialog.newInstance(objectListsBean.getComId()).show(getChildFragmentManager(), "liveComDetailsDialog");
                                }

                                @Override
                                public void OnItemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                    hotSellCommodityDialogFragment.dismiss();
                                    PaymentOrderDialogFragment paymentOrderDialogFragment = PaymentOrderDialogFragment.newInstance(objectListsBean);
                                    paymentOrderDialogFragment.setVisibleListener(dialogVisibleListener);
                                    paymentOrderDialogFragment.show(getChildFragmentManager(), "paymentOrderDialogFragment");
                                }
                            });
                        } else {
                            L.i("===", "======================3");
                            hotSellCommodityDialogFragment.setScrollToPosition(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置点点赞动画
     */
    private void initPraise(View view) {
        //设置点赞动画
        mList = new ArrayList<>();
        // The six like bitmaps are added in order, and their positions 0 to 5 are the ids the
        // click listener passes to startDiverges and Provider.getBitmap turns back into bitmaps.
        // Each cast expects the mipmap to load as a BitmapDrawable.
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.zan_1, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.zan_2, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.zan_3, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.zan_4, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.zan_5, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.zan_6, null)).getBitmap());
        iconDianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before use so startDiverges never receives 6. Indexes run 0 to 5, one for
                // each of the six pictures, and then repeat.
                if (mIndex == 6) {
                    mIndex = 0;
                }
                // Only the index is passed; DivergeView asks the Provider for the bitmap. Example:
                // the seventh tap finds mIndex 6, resets it to 0 and shows the first picture
                // again.
                mDivergeView.startDiverges(mIndex);
                mIndex++;
            }
        });

        // mDivergeView is looked up here, and the provider is only attached in the posted runnable
        // below, after the view has been laid out.
        mDivergeView = view.findViewById(R.id.divergeView);
        mDivergeView.post(new Runnable() {
            @Override
            public void run() {
                // post waits until after layout so getMeasuredWidth is no longer 0. The end point
                // is the top centre, using integer division: a width of 301 gives x = 150.
                mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2, 0));
                mDivergeView.setDivergeViewProvider(new Provider());
            }
        });
    }

    /**
     * Bridges DivergeView to mList: the view hands back the id it was started with, and this
     * returns the matching bitmap. After onDestroy clears mList it returns null.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object id) { //id 为点赞图片在 mList 中的下标
            // The id must be an Integer from 0 to 5, the range the click listener keeps mIndex in.
            return mList == null ? null : mList.get((Integer) id);
        }

    }

    /**
     * 设置消息
     *
     * @param recMsgBean
     */
    protected void setMessages(RecMsgBean recMsgBean) {
        // Dispatches by type tag. "#0" is a chat line and "#1" a join that also adds one to the
        // watcher count. "#2" is a follow notice, and "#3" carries hot-goods JSON that updates the
        // window. Each check is separate, so a bean matches at most one branch, and any other tag
        // is ignored.
        if (recMsgBean != null) {
            if (recMsgBean.getType().equals("#0")) {
                L.i("======", "ControllerPlayFragment==========messages===========" + recMsgBean.getMessage());
                //将集合刷新，显示消息
                recMsgBeans.add(recMsgBean);
                chatMessageListAdapter.notifyItemInserted(recMsgBeans.size());
                chatMessageRecycler.scrollToPosition(recMsgBeans.size());
            }
        }
        if (recMsgBean != null) {
            if (recMsgBean.getType().equals("#1")) {
                L.i("======", "ControllerPlayFragment==========messages===========" + recMsgBean.getMessage());
                // Only the join branch checks that the views still exist, because this branch can
                // be reached from the send callback in sendCustomMessages; when either view is
                // gone the join is neither counted nor listed.
                if (watchNum != null && chatMessageRecycler != null) {
                    // The count shown is parsed and increased by one: "15" becomes "16".
                    watchNum.setText(String.valueOf(Integer.parseInt(watchNum.getText().toString()) + 1));
                    //将集合刷新，显示消息
                    recMsgBeans.add(recMsgBean);
                    chatMessageListAdapter.notifyItemInserted(recMsgBeans.size());
                    chatMessageRecycler.scrollToPosition(recMsgBeans.size());
                }
            }
        }
        if (recMsgBean != null) {
            if (recMsgBean.getType().equals("#2")) {
                L.i("======", "ControllerPlayFragment==========messages===========" + recMsgBean.getMessage());
                //将集合刷新，显示消息
                recMsgBeans.add(recMsgBean);
                chatMessageListAdapter.notifyItemInserted(recMsgBeans.size());
                chatMessageRecycler.scrollToPosition(recMsgBeans.size());
            }
        }
        if (recMsgBean != null) {
            if (recMsgBean.getType().equals("#3")) {
                L.i("======", "ControllerPlayFragment==========messages===========" + recMsgBean.getMessage());
                //显示热卖商品小窗口
                hotComWindow.setVisibility(View.VISIBLE);
                String message = recMsgBean.getMessage();
                Gson gson = new Gson();
                Type type = new TypeToken<HotComMessage>() {
                }.getType();
                HotComMessage hotComMessage = gson.fromJson(message, type);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.blank_image);
                requestOptions.transform(new GlideRoundTransform(getActivity(), 2));
                Glide.with(getActivity()).load(hotComMessage.getComImage()).apply(requestOptions).into(hotComImage);
                hotComPrice.setText("￥" + hotComMessage.getComPrice());
                // This listener replaces the one from initGoodWindow, so later taps open or scroll
                // the list to the announced currentIndex instead of 0. The same three-case logic
                // applies: create, replace a hidden dialog, or scroll the visible one.
                hotComWindow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hotSellCommodityDialogFragment == null) {
                            L.i("===", "======================1");
                            hotSellCommodityDialogFragment = HotSellCommodityDialogFragment.newInstance(getArguments().getString(LIVE_NUM), hotComMessage.getCurrentIndex());
                            hotSellCommodityDialogFragment.setVisibleListener(dialogVisibleListener);
                            hotSellCommodityDialogFragment.show(getChildFragmentManager(), "hotSellCommodityDialogFragment");

                            hotSellCommodityDialogFragment.setOnItemClickListener(new HotSellCommodityDialogFragment.HotSellOnItemClickListener() {
                                @Override
                                public void itemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                    LiveComDetailsDialog.newInstance(objectListsBean.getComId()).show(getChildFragmentManager(), "liveComDetailsDialog");
                                }

                                @Override
                                public void OnItemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                    hotSellCommodityDialogFragment.dismiss();
                                    PaymentOrderDialogFragment paymentOrderDialogFragment = PaymentOrderDialogFragment.newInstance(objectListsBean);
                                    paymentOrderDialogFragment.setVisibleListener(dialogVisibleListener);
                                    paymentOrderDialogFragment.show(getChildFragmentManager(), "paymentOrderDialogFragment");
                                }
                            });
                        } else {
                            if (!hotSellCommodityDialogFragment.isVisible()) {
                                L.i("===", "======================2");
                                hotSellCommodityDialogFragment = HotSellCommodityDialogFragment.newInstance(getArguments().getString(LIVE_NUM), hotComMessage.getCurrentIndex());
                                hotSellCommodityDialogFragment.setVisibleListener(dialogVisibleListener);
                                hotSellCommodityDialogFragment.show(getChildFragmentManager(), "hotSellCommodityDialogFragment");
                                hotSellCommodityDialogFragment.setOnItemClickListener(new HotSellCommodityDialogFragment.HotSellOnItemClickListener() {
                                    @Override
                                    public void itemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                        LiveComDetailsDialog.newInstance(objectListsBean.getComId()).show(getChildFragmentManager(), "liveComDetailsDialog");
                                    }

                                    @Override
                                    public void OnItemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                                        hotSellCommodityDialogFragment.dismiss();
                                        PaymentOrderDialogFragment paymentOrderDialogFragment = PaymentOrderDialogFragment.newInstance(objectListsBean);
                                        paymentOrderDialogFragment.setVisibleListener(dialogVisibleListener);
                                        paymentOrderDialogFragment.show(getChildFragmentManager(), "paymentOrderDialogFragment");
                                    }
                                });
                            } else {
                                L.i("===", "======================3");
                                hotSellCommodityDialogFragment.setScrollToPosition(hotComMessage.getCurrentIndex());
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * 设置系统消息
     *
     * @param messages
     */
    public void setSystemMessages(String messages) {
        // Shows the hint for 5 seconds from the latest call. Example: messages at 0 s and 3 s; the
        // second removes the first pending hide, so the hint disappears at 8 s, not 5 s.
        L.i("======", "setSystemMessages==========messages===========" + messages);
        buyHintText.setVisibility(View.VISIBLE);
        buyHintText.setText(messages);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000); //5秒后隐藏提示
    }

    /**
     * One handler serves six views, and any tap arriving too soon after the previous one is
     * dropped before the switch.
     */
    @OnClick({R.id.anchor_close_live, R.id.icon_add_attent, R.id.more_set_img, R.id.message_img, R.id.hot_commodity_img, R.id.send_edit_message})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.anchor_close_live:
                getActivity().finish();
                break;
            case R.id.icon_add_attent:
                //关注主播
                RetrofitProvider.getInstance().API().addAttention(BaseApplication.getApp().getSpUtils().getString("userId")
                        , getArguments().getString(ANCHOR_ID), 0).compose(RxSchedulers.setThread()).subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getState() == 1) {
                            T.show("关注成功");
                            iconAddAttent.setVisibility(View.GONE);
                            // On success the follow is announced to the group as a "#2" message
                            // built from the stored user name.
                            sendAttentionMessages(BaseApplication.getApp().getSpUtils().getString("userName") + "关注了主播");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
                break;
            case R.id.more_set_img:
                //出现分享和举报的dialog
                PlayMoreSetDialogFragment playMoreSetDialogFragment = new PlayMoreSetDialogFragment();
                playMoreSetDialogFragment.setVisibleListener(dialogVisibleListener);
                playMoreSetDialogFragment.show(getChildFragmentManager(), "playMoreSetDialogFragment");
                break;
            case R.id.hot_commodity_img:
                //热销商品
                hotSellCommodityDialogFragment = HotSellCommodityDialogFragment.newInstance(getArguments().getString(LIVE_NUM), 0);
                hotSellCommodityDialogFragment.setVisibleListener(dialogVisibleListener);
                hotSellCommodityDialogFragment.show(getChildFragmentManager(), "hotSellCommodityDialogFragment");

                hotSellCommodityDialogFragment.setOnItemClickListener(new HotSellCommodityDialogFragment.HotSellOnItemClickListener() {
                    @Override
                    public void itemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                        LiveComDetailsDialog.newInstance(objectListsBean.getComId()).show(getChildFragmentManager(), "liveComDetailsDialog");
                    }

                    @Override
                    public void OnItemClick(CommodityListBean.DataBean.ObjectListsBean objectListsBean) {
                        hotSellCommodityDialogFragment.dismiss();
                        PaymentOrderDialogFragment paymentOrderDialogFragment = PaymentOrderDialogFragment.newInstance(objectListsBean);
                        paymentOrderDialogFragment.setVisibleListener(dialogVisibleListener);
                        paymentOrderDialogFragment.show(getChildFragmentManager(), "paymentOrderDialogFragment");
                    }
                });
                break;
            case R.id.message_img:
                //发送消息
                chatLayout.setVisibility(View.VISIBLE);
                mBottomMenu.setVisibility(View.GONE);
                showKeyboard();
                break;
            case R.id.send_edit_message:
                //发送直播消息
                if (!editMessage.getText().toString().isEmpty()) {
                    sendMessages(editMessage.getText().toString());
                } else {
                    T.show("请输入你要咨询的问题");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将dialog分发出去 数据在统一接口
     *
     * @param manage
     */
    public void starDialogManage(int manage) {
        // 2 opens the share dialog with a fixed title and text built from the anchor name, 3 opens
        // the report dialog; any other value does nothing. Both dialogs are stored so cancelManage
        // can close them.
        switch (manage) {
            case 2:
                //主播分享
                shareDialogFragment = ShareDialogFragment.newInstance("这有一个来自伙伴的邀请!", getArguments().getString(ANCHOR_NAME) + "正在直播，这里有你想看的，这里有你想买的，这里有你想玩的，看看看、买买买、玩玩玩，快来一起参与吧！");
                shareDialogFragment.setVisibleListener(dialogVisibleListener);
                shareDialogFragment.show(getChildFragmentManager(), "shareDialogFragment");
                break;
            case 3:
                //举报
                reportDialogFragment = new ReportDialogFragment();
                reportDialogFragment.setVisibleListener(dialogVisibleListener);
                reportDialogFragment.show(getChildFragmentManager(), "reportDialogFragment");
                break;

        }
    }

    /**
     * 发送TIM文字消息
     *
     * @param text 消息内容
     */
    public void sendMessages(String text) {
        // Without an instant-messaging manager instance the message is silently not sent.
        if (TIMManager.getInstance() == null) {
            return;
        }
        String groupId = getArguments().getString(GROUP_ID);
        // The group conversation is chosen by the group id from the arguments, the same one used
        // by all three send methods.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage msg = new TIMMessage();
        //自定义消息体
        RecMsgBean recMsgBean = new RecMsgBean();
        recMsgBean.setUserImage(BaseApplication.getApp().getSpUtils().getString("userImage"));
        recMsgBean.setUserName(BaseApplication.getApp().getSpUtils().getString("userName"));
        recMsgBean.setMessage(text);
        // Tag "#0" marks a chat line; receivers decode the JSON payload and route it through the
        // "#0" branch.
        recMsgBean.setType("#0");
        L.i("===", "msg===" + new Gson().toJson(recMsgBean));
        String sendMessage = new Gson().toJson(recMsgBean);
        TIMCustomElem customElem = new TIMCustomElem();
        // getBytes uses the platform default charset, which on Android is UTF-8, so Chinese names
        // and text survive the trip.
        customElem.setData(sendMessage.getBytes());
        customElem.setDesc("#0");

        // A non-zero result means the element was not attached; the method returns without sending
        // and the input bar stays open.
        if (msg.addElement(customElem) != 0) {
            Log.d("======", "addElement failed");
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.d("======", "send message failed. code: " + i + "errmsg: " + s);
                // The toast shows the error code and text, then the same cleanup as on success
                // runs, except that nothing is added to the list.
                T.show("code===" + i + ",(" + s + ")" + "消息发送失败,请重新发送哦～");
                // The callback can arrive after the view is destroyed; returning here keeps the
                // bound views from being touched then.
                if (getView() == null) return;
                editMessage.setText("");
                hideInput(getActivity(), editMessage);
                chatLayout.setVisibility(View.GONE);
                mBottomMenu.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("======", "SendMsg ok");
                if (getView() == null) return;
                RecMsgBean recMsgBean = new RecMsgBean();
                recMsgBean.setUserImage(BaseApplication.getApp().getSpUtils().getString("userImage"));
                recMsgBean.setUserName(BaseApplication.getApp().getSpUtils().getString("userName"));
                // The local echo reads the text still in editMessage at callback time rather than
                // the text argument, and the field is only cleared afterwards, so its text and the
                // sent text must not diverge in between.
                recMsgBean.setMessage(editMessage.getText().toString());
                recMsgBean.setType("#0");
                //将集合刷新，显示消息
                recMsgBeans.add(recMsgBean);
                // Your own line is added only after the server accepts it, so a failed send never
                // appears in the list.
                chatMessageListAdapter.notifyItemInserted(recMsgBeans.size());
                chatMessageRecycler.scrollToPosition(recMsgBeans.size());
                editMessage.setText("");
                hideInput(getActivity(), editMessage);
                chatLayout.setVisibility(View.GONE);
                mBottomMenu.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 发送TIM关注文字消息
     *
     * @param text 消息内容
     */
    public void sendAttentionMessages(String text) {
        // Sends a "#2" follow notice. No local echo is added, and failures are only logged.
        if (TIMManager.getInstance() == null) {
            return;
        }
        String groupId = getArguments().getString(GROUP_ID);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage msg = new TIMMessage();
        //自定义消息体
        RecMsgBean recMsgBean = new RecMsgBean();
        recMsgBean.setUserImage(BaseApplication.getApp().getSpUtils().getString("userImage"));
        recMsgBean.setUserName(BaseApplication.getApp().getSpUtils().getString("userName"));
        recMsgBean.setMessage(text);
        recMsgBean.setType("#2");
        L.i("===", "msg===" + new Gson().toJson(recMsgBean));
        String sendMessage = new Gson().toJson(recMsgBean);
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(sendMessage.getBytes());
        customElem.setDesc("#2");

        if (msg.addElement(customElem) != 0) {
            Log.d("======", "addElement failed");
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.d("======", "send message failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("======", "SendMsg ok");
            }
        });

    }

    /**
     * 发送TIM加入群连接消息
     *
     * @param text 消息内容
     */
    public void sendCustomMessages(String text) {
        // Sends a "#1" join message. On success a welcome line is built locally and passed through
        // setMessages, so the sender's own join is listed and counted the same way a remote join
        // is.
        if (TIMManager.getInstance() == null) {
            return;
        }
        String groupId = getArguments().getString(GROUP_ID);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage msg = new TIMMessage();
        //自定义消息体
        RecMsgBean recMsgBean = new RecMsgBean();
        recMsgBean.setUserImage(BaseApplication.getApp().getSpUtils().getString("userImage"));
        recMsgBean.setUserName(BaseApplication.getApp().getSpUtils().getString("userName"));
        recMsgBean.setMessage(text);
        recMsgBean.setType("#1");
        L.i("===", "msg===" + new Gson().toJson(recMsgBean));
        String sendMessage = new Gson().toJson(recMsgBean);
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(sendMessage.getBytes());
        customElem.setDesc("#1");

        if (msg.addElement(customElem) != 0) {
            Log.d("======", "addElement failed");
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.d("======", "send message failed. code: " + i + " errmsg: " + s);
                // The error toast shows only the code in brackets.
                T.show("发送消息异常（" + i + ")");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The welcome bean sets the image and message but no user name; the name is
                // already inside the message text.
                RecMsgBean recMsgBean = new RecMsgBean();
                recMsgBean.setUserImage(BaseApplication.getApp().getSpUtils().getString("userImage"));
                recMsgBean.setMessage("欢迎" + BaseApplication.getApp().getSpUtils().getString("userName") + "加入直播间");
                recMsgBean.setType("#1");
                setMessages(recMsgBean);
            }
        });

    }

    /**
     * Animates only on a real change: showing when not visible, hiding when visible. Repeated
     * calls with the same value do nothing, and the null check covers calls after the view is
     * gone.
     */
    public void showBottomMenu(boolean visibleShow) {
        if (visibleShow) {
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
     * Dismisses only the share, hot-goods and report dialogs that are currently visible. The
     * more-settings, payment, details and order dialogs are not stored in fields and are not
     * closed here.
     */
    public void cancelManage() {
        if (shareDialogFragment != null && shareDialogFragment.isVisible()) {
            shareDialogFragment.dismiss();
        }
        if (hotSellCommodityDialogFragment != null && hotSellCommodityDialogFragment.isVisible()) {
            hotSellCommodityDialogFragment.dismiss();
        }
        if (reportDialogFragment != null && reportDialogFragment.isVisible()) {
            reportDialogFragment.dismiss();
        }

    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     * @param orderId
     */
    public void showBuyOrderDialog(final String orderInfo, String orderId) {
        // payV2 blocks while the Alipay app runs, so it runs on a new thread and sends its result
        // map to mHandler on the UI thread. The true argument asks the SDK to show its loading
        // indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //调起支付宝
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Assigned before the thread starts, so the handler always sees this payment's id when the
        // result returns.
        this.orderId = orderId;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A MessageEvent with text "1" opens the order dialog for the stored orderId. Because
        // registration lasts from onStart to onStop, an event posted while the fragment is stopped
        // is not received.
        if (event.message.equals("1")) {
            BuyOrderDialogFragment.newInstance(orderId).show(getChildFragmentManager(), "buyOrderDialogFragment");
        }
    }

    /**
     * 微信支付
     *
     * @param weChatPaymentEntity
     * @param orderId
     */
    public void WeChatPayOrderDialog(WeChatPaymentEntity weChatPaymentEntity, String orderId) {
        // The WeChat API object is created and registered with the app id from the server
        // response; that id is also saved in preferences under "appId".
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), weChatPaymentEntity.getData().getAppid(), false);
        // 将该app注册到微信
        msgApi.registerApp(weChatPaymentEntity.getData().getAppid());
        BaseApplication.getApp().getSpUtils().put("appId", weChatPaymentEntity.getData().getAppid());
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Each field of the pay request is copied from the server's payment data. The
                // request is sent from a new thread and no result is handled in this method; only
                // the "1" event in onMessageEvent opens the order dialog.
                PayReq request = new PayReq();
                request.appId = weChatPaymentEntity.getData().getAppid();
                request.partnerId = weChatPaymentEntity.getData().getPartnerid();
                request.prepayId = weChatPaymentEntity.getData().getPrepayid();
                request.packageValue = weChatPaymentEntity.getData().getPackages();
                request.nonceStr = weChatPaymentEntity.getData().getNoncestr();
                request.timeStamp = weChatPaymentEntity.getData().getTimestamp();
                request.sign = weChatPaymentEntity.getData().getSign();
                msgApi.sendReq(request);
            }
        };
        // Stored before the request goes out so a later success event opens the dialog for this
        // order.
        this.orderId = orderId;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Focus must be enabled and requested before showSoftInput, otherwise the input method has no
     * target to attach to. Nothing happens once editMessage is unbound.
     */
    public void showKeyboard() {
        if (editMessage != null) {
            //设置可获得焦点
            editMessage.setFocusable(true);
            editMessage.setFocusableInTouchMode(true);
            //请求获得焦点
            editMessage.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editMessage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editMessage, 0);
        }
    }

    /**
     * Hides the keyboard through the window token of the given view; the send callbacks call it
     * with editMessage.
     */
    private void hideInput(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop keep the pair balanced, so the fragment
        // never stays registered after it stops.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clearing mList makes Provider return null for any animation still running, and removing
        // the runnable stops a pending hint hide from reaching a destroyed view.
        super.onDestroy();
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        handler.removeCallbacks(runnable); //加上关闭计时
    }
}
