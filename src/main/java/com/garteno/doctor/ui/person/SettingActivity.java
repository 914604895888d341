/*
 * Settings screen with two click actions. One opens ForgetActivity to change the password. The
 * other asks for confirmation, then logs out of the push alias, PelvadorSDK and the RongIM client,
 * clears the stored user and returns to LoginActivity.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.push.AliasUtils;
import com.garteno.doctor.ui.login.ForgetActivity;
import com.garteno.doctor.ui.login.LoginActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.common.ActivityPageManager;
import com.garbelio.library.widget.dialog.SureDialog;
import com.pelvador.business.PelvadorSDK;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("设置");
        setBack();
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Both rows share this handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.ll_change_pwd, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pwd:
                skipAct(ForgetActivity.class);
                break;
            case R.id.ll_logout:
                SureDialog dialog = new SureDialog(mContext);
                dialog.setMessage("你是否确定注销当前账户？");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The push alias is unregistered first, using the id from Utils.getUserId,
                        // because Utils.removUser runs after it.
                        AliasUtils.getInstance(mContext).unRegisterAlias(Utils.getUserId());
                        PelvadorSDK.logout();
                        RongIM.getInstance().logout();
                        Utils.removUser();
                        // All activities tracked by ActivityPageManager are finished first.
                        // LoginActivity is then started from this context, and mContext.finish
                        // closes this screen as well.
                        ActivityPageManager.getInstance().finishAllActivity();
                        skipAct(LoginActivity.class);
                        mContext.finish();
                    }
                });
                dialog.show();
                break;
        }
    }
}
