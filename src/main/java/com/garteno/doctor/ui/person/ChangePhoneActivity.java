/*
 * Changes the logged-in user's phone number in two steps: first an SMS code is requested for the
 * entered number, then the number, code and password are submitted. sendMsg checks the number and
 * posts it. On success the 60-second countdown on the code button starts; on failure the countdown
 * is stopped and reset. The commit button runs judge, which reads and validates every field into
 * the instance fields. updateMobile then sends those fields with the password MD5-hashed, saves
 * the new number into the stored user on success, and closes the screen.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.Md5Until;
import com.garbelio.library.util.SnackbarUtil;
import com.garbelio.library.util.TimeCountUtil;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.util.VerifyUtil;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseTitleActivity {


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Drives the countdown on the code button: 60000 ms in total with a 1000 ms tick, which is 60
     * ticks.
     */
    private TimeCountUtil timer;
    private String userPwd;
    private String mobile;
    private String code;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_change_phone);
    }

    @Override
    public void initView() {
        setTitle("修改手机号");
        setBack();
        timer = new TimeCountUtil(tvCode, 60000, 1000);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.tv_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendMsg();
                break;
            case R.id.btn_commit:
                if (judge()) {
                    updateMobile();
                }
                break;
        }
    }

    private void sendMsg() {
        // This stores the untrimmed number in the shared field. judge overwrites it with the
        // trimmed box content at commit time, so the number submitted is whatever the box holds at
        // that moment.
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
            return;
        }
        if (!VerifyUtil.isMobileNO(mobile)) {
            ToastUtils.show("请输入合法电话号码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Utils.getUserId());
        params.put("mobile", mobile);
        params.put("client", "2");
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.clinic.example/treatHeartFront/rest/sms/code/sendMobileCode.do")
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // The countdown starts only after the server accepts the request. The toast shows
                // the server's message.
                timer.start();
                ToastUtils.show(bean.getMsg());
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {
                // Cancelling and then calling onFinish directly runs the end-of-countdown handling
                // at once, instead of leaving the button in its counting state.
                timer.cancel();
                timer.onFinish();
            }
        }, BaseBean.class);
    }
    /**
     *修改手机号码
     */
    private void updateMobile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Utils.getUserId());
        params.put("mobile", mobile);
        params.put("code", code);
        // The password is sent only as the MD5 hash of the trimmed input.
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("client", "2");
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.clinic.example/treatHeartFront/rest/member/updateMobile.do")
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // The locally stored user gets the new number and is saved back before the screen
                // closes.
                UserDataBean.UserBean user = Utils.getUser();
                user.setMobile(mobile);
                Utils.setUser(user);
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {
            }
        }, BaseBean.class);
    }


    /**
     * The fields are assigned first and then checked in this order: mobile present, mobile format,
     * password, code. The first failure shows a snackbar and returns false, and updateMobile
     * relies on the values stored here.
     */
    private boolean judge() {
        code = etCode.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", 3).show();
            return false;
        }
        if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入正确电话号码", 3).show();
            return false;
        }
        if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3).show();
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", 3).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops ticking against the destroyed screen's view.
        timer.cancel();
        super.onDestroy();
    }
}
