/*
 * Receives the result of a WeChat payment: onCreate builds an SDK handle that passes the launching
 * intent to this activity's callbacks, then finishes at once, and onResp reports a pay response as
 * a PayEvent on the default EventBus.
 */
package com.garteno.doctor.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garteno.doctor.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：errCode 为 0 时支付成功，结果以 PayEvent 发出
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent that opened this activity carries the SDK's reply; handleIntent hands it to
        // onReq or onResp of this handler.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are reported; every other response type is dropped.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A zero code is sent as "1" and any other code as its own text, so -2 becomes "-2".
            EventBus.getDefault().post(new PayEvent(resp.errCode == 0 ? "1" : String.valueOf(resp.errCode)));
        }
    }
}
