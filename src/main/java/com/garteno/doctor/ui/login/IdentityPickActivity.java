/*
 * Lets a signed-in user choose a role and saves that choice to the server before opening the
 * matching profile form. A click on one of three layout rows picks a role code, and commit posts
 * it with the stored user id to the member update endpoint. Only a successful reply moves on: the
 * intern code opens the student form with no extras, and the other codes open the general form
 * with the code under "type".
 */
package com.garteno.doctor.ui.login;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.HashMap;

/**
 * 身份选择
 */

public class IdentityPickActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_identity_pick);
        // Binding must follow setContentView so the click handler can be attached to views in that
        // layout.
        ButterKnife.bind(this);
    }
    @Override
    public void initView() {
        setTitle("身份选择");
        setBack();
    }

    @Override
    public void bindEvent() {

    }


    /**
     * Each row maps to a role code, assistant "2", intern "3" and doctor "1", which are the
     * strings commit later compares and forwards.
     */
    @OnClick({R.id.ll_yizhu, R.id.ll_shixi, R.id.ll_doctor})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_yizhu:
                //医助
                commit("2");
                break;
            case R.id.ll_shixi:
                //实习
                commit("3");
                break;
            case R.id.ll_doctor:
                //医生
                commit("1");
                break;
            default:
                break;
        }
    }

    /**
     * type is final because the anonymous callback reads it after the request returns; "3" goes to
     * EditIdentityStudentActivity, while "1" or "2" go to EditIdentityActivity with the code in
     * the bundle so that screen can tell doctor from assistant.
     */
    private void commit(final String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Utils.getUserId());
        params.put("type", type);
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.treatheart.example/treatHeartFront/rest/member/updateMember.do")
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                if ("3".equals(type)) {
                    skipAct(EditIdentityStudentActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    skipAct(EditIdentityActivity.class, bundle);
                }
            }

            // Left empty, so a failed update does nothing here and the user can pick again.
            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
