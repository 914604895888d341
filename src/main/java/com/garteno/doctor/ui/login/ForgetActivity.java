/*
 * Resets a password with an SMS code. sendMsg validates the phone number and requests a code,
 * starting a countdown on the code button. The commit button runs judge, then resetPwd. judge
 * copies the inputs into the mobile, code and userPwd fields, and resetPwd sends those fields,
 * with the password as an MD5 hash. When a user is already logged in, the number comes from that
 * user and the title changes.
 */
package com.garteno.doctor.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class ForgetActivity extends BaseTitleActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Countdown tied to the code button. It is created in initView and cancelled in onDestroy.
     */
    private TimeCountUtil timer;
    /**
     * Set by sendMsg and judge and read by resetPwd. resetPwd therefore relies on judge having
     * passed just before it runs.
     */
    private String mobile;
    private String userPwd;
    private String code;
    @BindView(R.id.et_pwd_ok)
    EditText etPwdOk;
    /**
     * Sent to the server only when non-empty.
     */
    private String id;
    private String name;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forget);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("忘记密码");
        setBack();
        UserDataBean.UserBean user = Utils.getUser();
        // With a logged-in user, the phone field stays filled but hidden, and a label shows the
        // same number. INVISIBLE keeps the field's space in the layout. sendMsg and judge still
        // read the hidden field.
        if (user != null) {
            setTitle("重置密码");
            String mobile = user.getMobile();
            etMobile.setText(mobile);
            etMobile.setVisibility(View.INVISIBLE);
            tvMobile.setText(mobile);
            tvMobile.setVisibility(View.VISIBLE);
        }
        // Runs for 60000 ms in 1000 ms steps, which gives sixty one-second ticks.
        timer = new TimeCountUtil(tvCode, 60000, 1000);
    }

    @Override
    public void bindEvent() {

    }

    private void sendMsg() {
        // Read untrimmed here, while judge trims it.
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            ToastUtils.show("请输入合法电话号码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            // The fixed client value "2" is also sent by resetPwd.
            params.put("client", "2");
            HttpCall.post()
                    .setContext(this)
                    .setParams(params)
                    .setUrl("https://www.api-host.example/treatHeartFront/rest/sms/code/sendLoginCode.do")
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successful(String resultStr, int id, BaseBean bean) {
                            // The countdown starts only after the server accepts the request. The
                            // server's message is shown as a toast.
                            timer.start();
                            ToastUtils.show(bean.getMsg());
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {
                            // On failure the countdown is stopped and its finish step runs right
                            // away, as if it had ended.
                            timer.cancel();
                            timer.onFinish();
                        }
                    }, BaseBean.class);
        }

    }

    private void resetPwd() {
        HashMap<String, String> params = new HashMap<>();
        // Included only when non-empty. Otherwise the server receives only the mobile, code,
        // hashed password and client.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("mobile", mobile);
        params.put("code", code);
        // Only the MD5 hash of the password is sent, not the typed text.
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("client", "2");
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/member/updateUserPwd.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String resultStr, int id, BaseBean bean) {
                        showToast("修改成功");
                        // Finishes on success, so the user returns to the previous screen.
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    @OnClick({R.id.tv_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendMsg();
                break;
            case R.id.btn_commit:
                // resetPwd runs only when every check passes. judge also refreshes the fields that
                // resetPwd sends.
                if (judge()) {
                    resetPwd();
                }
                break;
        }
    }

    /**
     * Checks in order: number present, number valid, password present, both password entries
     * equal, code present. The first failure shows a snackbar and returns false. For example,
     * "abc" and "abd" fail at the match step even when no code was typed.
     */
    private boolean judge() {
        code = etCode.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", 3).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入正确电话号码", 3).show();
        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3).show();
        } else if (!userPwd.equals(etPwdOk.getText().toString().trim())) {
            SnackbarUtil.ShortSnackbar(etPwdOk, "两次输入的密码不一致", 3).show();
        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", 3).show();
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no further ticks reach tvCode once the screen is
        // gone.
        timer.cancel();
        super.onDestroy();
    }
}
