/*
 * Offers share targets in a bottom sheet and sends the title and text given to newInstance to
 * WeChat. onCreateView fills a horizontal list from ShareDialogIconAdapter, whose item clicks go
 * to share by position; share builds a text message through the WeChat OpenSDK and then dismisses.
 * An optional DialogVisibleListener hears true when the view is built and false when it is
 * destroyed. It must be set before the view is created to hear the true call.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.constants.SpUserInfo;
import com.zalrolio.live.mall.ui.live_room.adapter.ShareDialogIconAdapter;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * Bottom sheet with the share targets of ShareDialogIconAdapter. WeChat (0) and Moments (2) send
 * the title and text through the WeChat OpenSDK; when WeChat is not installed a toast says so.
 */
public class ShareDialogFragment extends DialogFragment {
    /**
     * Argument keys; share reads both values back when it builds the message.
     */
    private static final String TITLE = "title";
    private static final String TEXT = "text";

    /**
     * May stay null; each call to it checks for that first.
     */
    private DialogVisibleListener visibleListener;

    public static ShareDialogFragment newInstance(String title, String text) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(TEXT, text);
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
        View view = inflater.inflate(R.layout.fr_dialog_share, container, false);
        if (visibleListener != null) {
            // Fired once per created view, and paired with the false call in onDestroyView.
            visibleListener.isDialogVisible(true);
        }
        RecyclerView recycler = view.findViewById(R.id.share_recycler);
        // Horizontal, so the targets sit in one row across the sheet.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ShareDialogIconAdapter adapter = new ShareDialogIconAdapter(getActivity());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                share(position);
            }
        });
        recycler.setAdapter(adapter);
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Position 0 shares to a WeChat chat and 2 to WeChat Moments; the other targets have no SDK
     * here.
     */
    private void share(int position) {
        // Only positions 0 and 2 go on; any other position shows a toast and leaves the dialog
        // open.
        if (position != 0 && position != 2) {
            T.show("暂不支持该分享方式");
            return;
        }
        // The WeChat app id is read from the app's stored preferences and registered with the API
        // object before any request is sent.
        String appId = BaseApplication.getApp().getSpUtils().getString(SpUserInfo.APP_ID);
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId, false);
        api.registerApp(appId);
        // When WeChat is missing, the toast is shown and the dialog stays open.
        if (!api.isWXAppInstalled()) {
            T.show("您还未安装微信客户端");
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = getArguments().getString(TEXT);
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.title = getArguments().getString(TITLE);
        // The same text goes into both the text object and the message description.
        message.description = getArguments().getString(TEXT);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current milliseconds gives each request a different transaction string,
        // such as "share" followed by the time.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // Position 0 sends to a chat session and position 2 to the timeline (Moments).
        req.scene = position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // A fixed 160 dp, converted to pixels, keeps the same physical height at any screen
        // density; the width spans the whole screen.
        params.height = ScreenUtils.dp2px(160, getActivity());
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (visibleListener != null) {
            visibleListener.isDialogVisible(false);
        }
    }

    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }
}
