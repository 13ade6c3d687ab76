package com.zalrolio.live.mall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.eventBus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by WeChat with its answer to a payment. A successful payment (errCode 0) is posted as
 * MessageEvent "1", which the paying screen waits for; then this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, BaseApplication.getApp().getSpUtils().getString("appId"), false)
                .handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == 0) {
            EventBus.getDefault().post(new MessageEvent("1"));
        }
    }
}
