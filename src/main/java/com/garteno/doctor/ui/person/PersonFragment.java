/*
 * Drives the "mine" tab. It fills in the avatar and nickname, wires each menu row to open its
 * screen, and shows either the assistant entry or the doctor entry depending on the user type.
 * onResume first draws the locally stored user, so the tab is filled at once. It then asks the
 * server for fresh user info, stores the reply through Utils.setUser and redraws. showUser writes
 * to ivHead and tvName, so initView must have run before onResume.
 */
package com.garteno.doctor.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garteno.doctor.R;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.http.Http;
import com.garteno.doctor.ui.person.collect.CollectActivity;
import com.garteno.doctor.ui.person.meetingtrain.MyMeetingActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseFragment;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.HashMap;

/**
 * 主页的「我的」标签：头像、姓名和各个页面的入口；每次显示时从服务器刷新本地用户
 */
public class PersonFragment extends BaseFragment {

    private ImageView ivHead;
    private TextView tvName;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_person;
    }

    @Override
    public void initView() {
        ivHead = (ImageView) mContentView.findViewById(R.id.iv_head);
        tvName = (TextView) mContentView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindEvent() {
        entry(R.id.tv_edit_person, EditPersonActivity.class);
        entry(R.id.tv_my_assist, MyAssistActivity.class);
        entry(R.id.tv_my_doctor, MyDoctorActivity.class);
        entry(R.id.tv_message, MessageActivity.class);
        entry(R.id.tv_voucher, MyVoucherActivity.class);
        entry(R.id.tv_collect, CollectActivity.class);
        entry(R.id.tv_my_meeting, MyMeetingActivity.class);
        entry(R.id.tv_setting, SettingActivity.class);
    }

    /**
     * Gives the row with this id a click listener that opens clazz through skipAct. clazz is final
     * so the anonymous listener can capture it.
     */
    private void entry(int id, final Class clazz) {
        mContentView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(clazz);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the cached user before the request so the tab is not blank while waiting. showUser
        // dereferences its argument, so Utils.getUser() must return a user here.
        showUser(Utils.getUser());
        HashMap<String, String> params = new HashMap<>();
        // The same user id is sent both as id and as memberId.
        params.put("id", Utils.getUserId());
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setUnShowDialog().setParams(params).setUrl(Http.FindUserInfo)
                .build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successful(String response, int id, UserDataBean bean) {
                // The server copy overwrites the stored user before redrawing, so later reads of
                // Utils.getUser() see the refreshed data. A failed request keeps the cached user
                // on screen.
                Utils.setUser(bean.getData());
                showUser(bean.getData());
            }

            @Override
            public void defeated(UserDataBean bean, Exception e, int id) {

            }
        }, UserDataBean.class);
    }

    private void showUser(UserDataBean.UserBean user) {
        tvName.setText(user.getNickName());
        Glide.with(mContext).load(user.getHeadImgUrlPath()).into(ivHead);
        //医生管理自己的医助，医助处理医生的邀请
        boolean doctor = "1".equals(user.getType());
        mContentView.findViewById(R.id.tv_my_assist).setVisibility(doctor ? View.VISIBLE : View.GONE);
        mContentView.findViewById(R.id.tv_my_doctor).setVisibility(doctor ? View.GONE : View.VISIBLE);
    }
}
