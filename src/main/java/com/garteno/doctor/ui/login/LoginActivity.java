/*
 * Signs a user in with a mobile number and password, then routes them by the state of their
 * profile. The login button runs judge, which trims both fields into the mobile and userPwd fields
 * and shows a snackbar for the first problem it finds. Only when judge passes does loginIn post
 * those values, with the password MD5-hashed, to the login endpoint. On success the returned user
 * is stored through Utils and its token through TokenUtils. The user then goes to identity
 * selection if the profile is unfinished, or to the main screen otherwise.
 */
package com.garteno.doctor.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseCommonActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.Md5Until;
import com.garbelio.library.util.SnackbarUtil;
import com.garbelio.library.util.TokenUtils;
import com.garbelio.library.util.VerifyUtil;

import java.util.HashMap;

public class LoginActivity extends BaseCommonActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * Filled by judge and read by loginIn, so judge has to run first on every attempt or a stale
     * value would be sent.
     */
    private String mobile;
    private String userPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:

                if (judge()) {//登录
                    loginIn();
                }
                break;
            case R.id.tv_register://注册
                skipAct(RegisterActivity.class);
                break;
            case R.id.tv_forget://忘记密码
                skipAct(ForgetActivity.class);
                break;
            default:
                break;
        }
    }

    private void loginIn() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Only the MD5 digest of the trimmed password is sent, not the typed text.
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("devType", "1");
        params.put("client", "2");
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.treatheart.example/treatHeartFront/rest/member/login.do")
                .build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successful(String response, int id, UserDataBean bean) {

                UserDataBean.UserBean user = bean.getData();
                Log.e("UserDataBean", "UserDataBean " + bean.getData().getId());
                Utils.setUser(user);
                TokenUtils.setMemberToken(user.getToken());
                // An isFinish of "0" sends the user to IdentityPickActivity and returns before
                // finish(), so the login screen stays underneath it. Any other value, including
                // null (since "0".equals(null) is false), opens MainActivity and closes this
                // screen.
                if  ("0".equals(user.getIsFinish()))
                {
                    skipAct(IdentityPickActivity.class);
                    return;
                }
                skipAct(MainActivity.class);
                finish();
            }

            // Empty, so a failed login leaves the form filled in for another try.
            @Override
            public void defeated(UserDataBean bean, Exception e, int id) {

            }
        }, UserDataBean.class);

    }

    //判断
    private boolean judge() {
        boolean flag = false;
        // Both values are trimmed, so a password typed with leading or trailing spaces is hashed
        // without them.
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        // Checks run in order: empty mobile, mobile format per VerifyUtil, then empty password.
        // Only the first failure shows a message; an empty mobile with an empty password shows
        // just "请输入电话号码".
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", 3).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入正确电话号码", 3).show();
        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3).show();
        } else {
            return true;
        }
        return flag;
    }
}
