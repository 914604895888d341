/*
 * Lets the user pay for an order with either WeChat Pay or Alipay and reacts to the payment
 * result. initView reads the order id, total price and origin from the launching intent. The pay
 * button posts them to the server, and the reply is handed to the WeChat SDK request or the Alipay
 * helper. The outcome arrives later and asynchronously as a PayEvent over EventBus, which this
 * activity listens for between onCreate and onDestroy. A result code of "1" counts as success, and
 * when the origin is "1" a success also returns RESULT_OK and closes the screen.
 */
package com.garteno.doctor.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.WxPrePayDataBean;
import com.garteno.doctor.event.PayEvent;
import com.garteno.doctor.utils.alipay.AliPay;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.JsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseTitleActivity {
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Intent extra keys. initView reads all three through getExtras(), so callers must put them in
     * the launching intent; totalPrice is shown as text after the yuan sign.
     */
    public static final String ORDERID = "orderId";
    public static final String FROM = "from";
    public static final String TOTAL_PRICE = "totalPrice";
    private String orderId;
    private String totalPrice;
    private String from;
    /**
     * 0：微信支付
     * 1：支付宝支付
     */
    private int payType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay);
        ButterKnife.bind(this);
        // The API object is created and registered here, before any request, because wxPay's
        // callback uses it to call sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // This registration is what lets receivePayEvent get results, and onDestroy unregisters
        // it. Without it, payment outcomes would never reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("支付页面");
        orderId = getIntent().getExtras().getString(ORDERID);
        totalPrice = getIntent().getExtras().getString(TOTAL_PRICE);
        from = getIntent().getExtras().getString(FROM);
        tvMoney.setText("￥" + totalPrice);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Each method row sets payType and ticks only its own checkbox. The pay button dispatches on
     * payType, which starts at 0, so WeChat is used if the user never taps a row.
     */
    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                payType = 0;
                checkWx.setChecked(true);
                checkZfb.setChecked(false);
                break;
            case R.id.ll_zfb:
                payType = 1;
                checkWx.setChecked(false);
                checkZfb.setChecked(true);
                break;
            case R.id.tv_pay:
                if (payType == 0) {
                    wxPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    /**
     * Assigned in onCreate, so it is set before any click can reach wxPay.
     */
    private IWXAPI api;

    /**
     * 微信支付
     */
    private void wxPay() {
        // The order number, price and origin (sent as "type") are posted, and the server answers
        // with the prepay data.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderSn", orderId);
        params.put("price", totalPrice);
        params.put("type", from);
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.clinic.example/treatHeartFront/rest/pay/order/wechat/weChatPay.do")
                .build().call(new HttpCallBack<WxPrePayDataBean>() {
            @Override
            public void successful(String response, int id, WxPrePayDataBean bean) {
                // Copies the prepay fields one-for-one into the SDK request, taking the signature
                // from getSignNew. sendReq only hands off to WeChat; the result comes back later
                // through receivePayEvent.
                WxPrePayDataBean.WxPrePayBean data = bean.getData();
                PayReq payReq = new PayReq();
                payReq.appId = data.getAppid();
                payReq.partnerId = data.getMch_id();
                payReq.prepayId = data.getPrepay_id();
                payReq.packageValue = data.getmPackage();
                payReq.nonceStr = data.getNonce_str();
                payReq.timeStamp = data.getTimestamp();
                payReq.sign = data.getSignNew();
                api.sendReq(payReq);
            }

            @Override
            public void defeated(WxPrePayDataBean bean, Exception e, int id) {

            }
        }, WxPrePayDataBean.class);
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        // Created before the request and declared final so the anonymous callback can use it.
        final AliPay aliPay = new AliPay(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderSn", orderId);
        params.put("price", totalPrice);
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.clinic.example/treatHeartFront/rest/pay/order/alipay/findAlipayUrl.do")
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // The signed order string is read as data.signResult from the raw response text,
                // not from the parsed BaseBean, and is passed to the Alipay helper.
                String signResult = JsonUtil.GetStringByLevel(response, "data", "signResult");
                aliPay.aliPayMoney(signResult);
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }


    @Subscribe
    public void receivePayEvent(PayEvent event) {
        // Any code other than "1", including null, is handled as a failure.
        if ("1".equals(event.getResultCode())) {
            handlePayResult(true);
        } else {
            handlePayResult(false);
        }
    }

    public void handlePayResult(boolean isSuccess) {
        if (isSuccess) {
            showToast("支付成功");
            // Only origin "1" sets RESULT_OK and finishes. For any other origin the screen stays
            // open after the success toast.
            switch (from) {
                case "1":
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        } else {
            showToast("支付失败");
        }

    }
}
