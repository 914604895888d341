/*
 * Shows a centered, full-width payment dialog with Alipay, WeChat and cancel buttons, and sends
 * each tap to its handler or to dismiss. onCreate builds a WeChat API handle and registers the
 * dialog with the default EventBus. dismiss unregisters it, so PayEvent posts reach
 * receivePayEvent from the first show until dismissal. A received result is turned into a toast
 * and, on success, may close the dialog.
 */
package com.garteno.doctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.garteno.doctor.R;
import com.garteno.doctor.event.PayEvent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：支付的弹窗
 */

public class PayDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as the Activity so the result toasts in handlePayResult use it as their context.
     */
    private Activity activity;
    private IWXAPI api;//微信的api
    private String orderId;
    private String totalPrice;

    private String from;
    private OnPayListener listener;

    public PayDialog(Activity context) {
        super(context, R.style.MyDialog);
        activity = context;
    }

    /**
     * Unregistering here pairs with the register call in onCreate, so a dismissed dialog stops
     * receiving PayEvent posts.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is created and then registered with the same app id, so later SDK calls
        // through api have an app to act for.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");//把appid注册给微信
        api.registerApp("YOUR_WECHAT_APP_ID");//把appid注册给微信
        // The register call must run before any payment starts, or the PayEvent result would never
        // reach receivePayEvent.
        EventBus.getDefault().register(this);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay, null);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // With the decor padding set to zero, the MATCH_PARENT width below reaches the screen
        // edges instead of stopping at the style's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(contentView);
        contentView.findViewById(R.id.tv_ali).setOnClickListener(this);
        contentView.findViewById(R.id.tv_wx).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ali:
                aliPay();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_wx:
                wxPay();
                break;
            default:
                break;
        }
    }

    public void setDatas(String orderId, String totalPrice) {
        this.orderId = orderId;
        this.totalPrice = totalPrice;
    }

    /**
     * 微信支付
     */
    private void wxPay() {
    }

    /**
     * 阿里支付
     */
    private void aliPay() {
    }

    /**
     * Only the result code "1" counts as success. Any other code is a failure, including null,
     * because "1".equals(null) is false.
     */
    @Subscribe
    public void receivePayEvent(PayEvent event) {
        if ("1".equals(event.getResultCode())) {
            handlePayResult(true);
        } else {
            handlePayResult(false);
        }
    }

    /**
     * On success it shows a toast, then dismisses when from is "0" or "1". Other values leave the
     * dialog showing. On failure only the failure toast appears, and the dialog stays open for
     * another attempt.
     */
    public void handlePayResult(boolean isSuccess) {
        if (isSuccess) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            switch (from) {
                case "0":
                    dismiss();
                    break;
                case "1":
                    dismiss();
                    break;
            }
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback type for a payment result. setOnPayListener stores it in the listener field.
     */
    public interface OnPayListener {
        void payResult(boolean isSuccess);
    }

    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }
}
