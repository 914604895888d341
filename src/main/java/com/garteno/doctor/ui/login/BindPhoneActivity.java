/*
 * Binds a phone number to an account that was reached through a social-login key, which arrives
 * with its type in the intent extras. Requesting an SMS code starts a countdown. The response's
 * data.count marks whether the number is already registered: at zero or less, the hidden password
 * section slides into view and checkParams starts requiring a matching valid password. Submitting
 * posts the mobile number, the code, an optional MD5-hashed password and the key under a field
 * name chosen by type. On success it stores the returned user, opens MainActivity and asks
 * ActivityPageManager to finish every other activity.
 */
package com.garteno.doctor.ui.login;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.common.ActivityPageManager;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.JsonUtil;
import com.garbelio.library.util.Md5Until;
import com.garbelio.library.util.SnackbarUtil;
import com.garbelio.library.util.TimeCountUtil;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.util.VerifyUtil;

import java.util.HashMap;

public class BindPhoneActivity extends BaseTitleActivity {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title_name)
	TextView tvTitleName;
	@BindView(R.id.et_num)
	EditText etNum;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.tv_code)
	TextView tvCode;
	@BindView(R.id.et_pwd)
	EditText etPwd;
	@BindView(R.id.et_again)
	EditText etAgain;
	@BindView(R.id.change_btn)
	Button changeBtn;
	@BindView(R.id.ll_pwd)
	LinearLayout ll_pwd;
	private static final String TAG = "【ForgetPwdActivity】";
	private String mobile;
	private String code;
	private String userPwd;
	private String key;
	private int type;
	/**
	 * Starts true, so checkParams skips the password fields until a code response reports a count
	 * of zero or less.
	 */
	private boolean isRegisted =true;
	String httpCode;
	String phoneNumber;
	//按钮倒计时工具
	TimeCountUtil timer;

	//<editor-fold desc="生命周期">
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_bind_phone);
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		// getExtras() must be non-null here; type later selects the parameter name under which key
		// is sent.
		key = getIntent().getExtras().getString("key");
		type = getIntent().getExtras().getInt("type");
		setBack();
		setTitle("绑定手机号");
		// Countdown on tvCode lasting 60000 ms and ticking every 1000 ms; it starts only after a
		// successful code request.
		timer = new TimeCountUtil(tvCode, 60000, 1000);
		// The height is known only after layout, so it is read in a posted runnable; a negative
		// top padding equal to the height pushes the section out of view.
		ll_pwd.post(new Runnable() {
			@Override
			public void run() {
				height = ll_pwd.getHeight();
				ll_pwd.setPadding(0,-height,0,0);
			}
		});

	}
	/**
	 * Measured height of ll_pwd, used both for the initial hiding padding and by startAnim.
	 */
	private int height;
	private void startAnim(){
		// percent falls from 1 to 0 over 1500 ms, so the top padding goes from -height to 0; with
		// height 300, percent 0.5 gives -150 and half the section shows.
		ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float percent = (float) animation.getAnimatedValue();
				ll_pwd.setPadding(0,-(int)(height*percent),0,0);//控制动画停留位置并执行动画
			}
		});
		animator.setDuration(1500);
		animator.start();
	}
	/**
	 * 控件事件
	 */
	@Override
	public void bindEvent() {
	}
	//</editor-fold>

	/*****
	 * 点击事件
	 */
	@OnClick({R.id.iv_back, R.id.tv_code, R.id.change_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_code:
				sendMsg();
				break;
			case R.id.change_btn:
				if (checkParams()) {
					bindPhone();
				}
				break;
		}
	}

	private boolean checkParams() {
		boolean result = false;
		// The trimmed values are kept in fields because bindPhone sends them without reading the
		// inputs again.
		mobile = etNum.getText().toString().trim();
		code = etCode.getText().toString().trim();
		userPwd = etPwd.getText().toString().trim();
		String pwdOk = etAgain.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			Snackbar bar = SnackbarUtil.ShortSnackbar(etNum, "请输入电话号码", 3);
			bar.show();
		} else if (!VerifyUtil.isMobileNO(mobile)) {
			Snackbar bar = SnackbarUtil.ShortSnackbar(etNum, "请输入合法电话号码", 3);
			bar.show();
		} else if (TextUtils.isEmpty(code)) {
			Snackbar bar = SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", 3);
			bar.show();
		}else {
			//如果手机号没注册，需要校验密码
			if (!isRegisted){
				if (TextUtils.isEmpty(userPwd)) {
					Snackbar bar = SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3);
					bar.show();
				} else if (!VerifyUtil.isPass(userPwd)) {
					Snackbar bar = SnackbarUtil.ShortSnackbar(etPwd, "请输入六位以上有效字符，至少包含字母、数字、特殊符号中任意两种", 3);
					bar.show();
				} else if (TextUtils.isEmpty(pwdOk)) {
					Snackbar bar = SnackbarUtil.ShortSnackbar(etAgain, "请输入确认密码", 3);
					bar.show();
				} else if (!userPwd.equals(pwdOk)) {
					Snackbar bar = SnackbarUtil.ShortSnackbar(etAgain, "两次输入的密码不一致", 3);
					bar.show();
				}else {
					result = true;
				}
			}else {
				result = true;
			}
		}
		return result;
	}

	private void sendMsg() {
		// Not trimmed here, unlike in checkParams, so leading or trailing spaces reach the
		// validity check.
		mobile = etNum.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			ToastUtils.show("请输入电话号码");
		} else if (!VerifyUtil.isMobileNO(mobile)) {
			ToastUtils.show("请输入合法电话号码");
		} else {
			HashMap<String, String> params = new HashMap<>();
			params.put("mobile", mobile);
			HttpCall.post()
					.setContext(this)
					.setParams(params)
					.setUrl("https://www.doctor-api.example/treatHeartFront/rest/sms/code/sendMobileCodePlatform.do")
					.build()
					.call(new HttpCallBack<BaseBean>() {
						@Override
						public void successful(String httpResult, int id, BaseBean result) {
							timer.start();
							ToastUtils.show(result.getMsg());
							// data.count is parsed as an integer; zero or less reveals the
							// password section and makes password checks mandatory from then on.
							String count = JsonUtil.GetStringByLevel(httpResult,"data","count");
							if (Integer.parseInt(count) <= 0){
								startAnim();
								isRegisted = false;
							}
						}

						@Override
						public void defeated(BaseBean result, Exception e, int id) {
							// The countdown is cancelled and onFinish is then called by hand,
							// giving tvCode the same end state as a countdown that ran out.
							timer.cancel();
							timer.onFinish();
						}
					}, BaseBean.class);
		}

	}

	private void bindPhone() {
		HashMap<String, String> params = new HashMap<>();
		params.put("mobile", mobile);
		params.put("code", code);
		// userPwd holds whatever was typed even for a registered number; it is sent only when
		// non-empty, and only as an MD5 hash.
		if (!TextUtils.isEmpty(userPwd)){
			params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
		}
		// 0, 1 and 2 map to weChatKey, qqKey and microblogKey; any other type sends no key at all.
		switch (type) {
			case 0:
				params.put("weChatKey", key);
				break;
			case 1:
				params.put("qqKey", key);
				break;
			case 2:
				params.put("microblogKey", key);
				break;
		}
		HttpCall.post()
				.setContext(this)
				.setParams(params)
				.setUrl("https://www.doctor-api.example/treatHeartFront/rest/member/updateMobilePlatform.do")
				.build()
				.call(new HttpCallBack<UserDataBean>() {
					@Override
					public void successful(String httpResult, int id, UserDataBean result) {
						// When data is null nothing happens and the user stays on this screen.
						if (result.getData() != null) {
							Utils.setUser(result.getData());
							skipAct(MainActivity.class);
							ActivityPageManager.getInstance().finishActivityExcept(MainActivity.class);
						}
					}

					@Override
					public void defeated(UserDataBean result, Exception e, int id) {

					}
				}, UserDataBean.class);
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops any running countdown before the activity goes away.
		timer.cancel();
		super.onDestroy();
	}
}
