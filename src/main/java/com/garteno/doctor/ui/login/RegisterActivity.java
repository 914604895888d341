/*
 * Creates an account from a mobile number, an SMS code and a password, then signs the new user in
 * and sends them to identity selection. The code link runs sendMsg, which requests an SMS code and
 * starts the timer bound to that link only when the request succeeds. The submit button runs
 * judge, which trims all three fields into shared fields, and only then does commit post them,
 * with the password MD5-hashed, to the register endpoint. A successful registration chains into
 * loginIn, which reuses the same stored mobile and password. Its reply saves the user and opens
 * IdentityPickActivity.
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

/**
 * 注册页面
 */
public class RegisterActivity extends BaseTitleActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Built in initView over tvCode. It is started only after a code is sent, and cancelled on a
     * failed send and in onDestroy.
     */
    private TimeCountUtil timer;
    /**
     * Shared across methods: sendMsg and judge both overwrite mobile, while commit and loginIn
     * send whatever the last judge call left in mobile, userPwd and code.
     */
    private String userPwd,mobile,code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("注册");
        setBack();
        timer = new TimeCountUtil(tvCode, 60000L, 1000L);
    }

    @Override
    public void bindEvent() {
        // Only the password field gets this VerifyUtil input filter; the mobile and code fields
        // have none.
        VerifyUtil.noEmoji(etPwd);
    }

    @OnClick({R.id.tv_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                //发送验证码
                sendMsg();
                break;
            case R.id.btn_commit:
                //注册提交
                if (judge()) {
                    commit();
                }
                break;
            default:
                break;
        }
    }
    private void sendMsg() {
        // The text is read without trimming, and the only checks are emptiness and a length of
        // exactly 11 characters on the raw text. This is separate from the isMobileNO check that
        // judge applies before submitting.
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
        } else if (mobile.length() != 11) {
            ToastUtils.show("请输入合法电话号码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("client", "2");
            HttpCall.post().setContext(this).setParams(params)
                    .setUrl("https://api.treatheart.example/treatHeartFront/rest/sms/code/sendCode.do")
                    .build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successful(String response, int id, BaseBean bean) {
                    // The timer starts only after the server accepts the request, so a failed send
                    // never starts it.
                    timer.start();
                    ToastUtils.show(bean.getMsg());
                }

                @Override
                public void defeated(BaseBean bean, Exception e, int id) {
                    // Cancelling and then calling onFinish directly runs the timer's end-of-count
                    // handling at once, leaving the code link as it is after a finished count.
                    timer.cancel();
                    timer.onFinish();
                }
            }, BaseBean.class);

        }
    }

    /**
     * Must only follow a passing judge, since it sends the fields judge filled. validCode is the
     * trimmed code text as typed.
     */
    private void commit(){
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("validCode", code);
        params.put("client", "2");
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.treatheart.example/treatHeartFront/rest/member/register.do")
                .build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successful(String response, int id, UserDataBean bean) {
                // The registration reply body is not used. Success triggers a separate login with
                // the same mobile and password to obtain the user record.
                loginIn();


            }

            @Override
            public void defeated(UserDataBean bean, Exception e, int id) {

            }
        }, UserDataBean.class);
    }


    //判断
    private boolean judge() {
        boolean flag = false;
        code = etCode.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        // Checks run in order: empty mobile, mobile format, empty code, empty password, then the
        // VerifyUtil.isPass rule. Only the first failure is shown. For example, with everything
        // else valid, a password that isPass rejects shows only the 6-16 message and returns
        // false.
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", 3).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入正确电话号码", 3).show();
        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", 3).show();
        }  else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3).show();
        } else if (!VerifyUtil.isPass(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入6-16位密码", 3).show();
        } else {
            return true;
        }
        return flag;
    }

    private void loginIn() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("devType", "1");
        params.put("client", "2");
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.treatheart.example/treatHeartFront/rest/member/login.do")
                .build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successful(String response, int id, UserDataBean bean) {
                // Unlike LoginActivity, this path stores the user through Utils without calling
                // TokenUtils.setMemberToken. It opens IdentityPickActivity whatever isFinish
                // holds, and finish() removes the register screen from the back stack.
                showToast("注册成功");
                UserDataBean.UserBean user = bean.getData();
                Utils.setUser(user);
                skipAct(IdentityPickActivity.class);
                finish();
            }

            // Empty, so if the login fails after a successful registration, the user stays here
            // with the form still filled.
            @Override
            public void defeated(UserDataBean bean, Exception e, int id) {

            }
        }, UserDataBean.class);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer together with the activity so it does not keep running against this
        // screen's tvCode.
        timer.cancel();
        super.onDestroy();
    }
}
