/*
 * Lets the user type a redeem code and submit it to the server for the current member. onCreate
 * sets the layout, initView finds the code field and bindEvent wires the commit button to
 * exchange. exchange reads etCode, so it relies on initView having run before the button can be
 * tapped.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ToastUtils;

import java.util.HashMap;

/**
 * 兑换视频券：输入兑换码，兑换成功的券出现在「可以使用」里
 */
public class ExchangeVoucherActivity extends BaseTitleActivity {

    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_exchange_voucher);
    }

    @Override
    public void initView() {
        setTitle("兑换视频券");
        setBack();
        etCode = (EditText) findViewById(R.id.et_code);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
    }

    private void exchange() {
        // The code is trimmed, so input made only of spaces counts as empty and is rejected with a
        // toast before any request is made.
        String redeemCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(redeemCode)) {
            showToast("请输入兑换码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("redeemCode", redeemCode);
        // Posts memberId and redeemCode. On success the server's message is shown as a toast and
        // the screen closes. On failure this class does nothing, so the screen stays open with the
        // code still entered.
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/member/video/redeemcode/conversionRedeemcode.do")
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                ToastUtils.show(bean.getMsg());
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
