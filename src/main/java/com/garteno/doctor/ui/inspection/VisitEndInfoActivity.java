/*
 * Shows the details of a finished or cancelled visit order for the current doctor and lets the
 * doctor chat with the patient or toggle a favourite on the order. initView reads the order id and
 * type from the launching intent, sets a provisional title and status, builds the popup menu and
 * then loads the order. When the order arrives, updateView fills the patient fields and corrects
 * the status from the server's state, and a second request fetches the service package named by
 * the order's meal id. The loaded order in detailBean is shared state: the popup's click handler
 * and the favourite request both read and update its count field.
 */
package com.garteno.doctor.ui.inspection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ServerDetailDataBean;
import com.garteno.doctor.entity.VisitDetailDataBean;
import com.garteno.doctor.utils.Utils;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.popwin.CommonPopupWindow;
import com.garbelio.library.util.DateUtils;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class VisitEndInfoActivity extends BaseTitleActivity implements View.OnClickListener{


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_server_title)
    TextView tvServerTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_server_price)
    TextView tvServerPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_proj_name)
    TextView tvProjName;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    private CommonPopupWindow popWindow;
    /**
     * Lives inside the popup layout, not the activity layout, so it is looked up by hand in
     * initPopWindow; updateView and collect both change its label and icon.
     */
    private TextView tv_collect;
    /**
     * Stays null until the first detail request succeeds with data; onClick relies on that to
     * ignore taps made too early.
     */
    private VisitDetailDataBean.VisitDetailBean detailBean;
    /**
     * Order id from the intent, sent as "id" when loading and as "relevanceId" when adding or
     * removing the favourite.
     */
    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_visit_end_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The launching intent must carry extras, since getExtras returns null when there are none
        // and this line would then throw.
        id =getIntent().getExtras().getString("id");
        type =getIntent().getExtras().getString("type");
        setBack();
        // Provisional state: "3" means completed and any other value, null included, means
        // cancelled; updateView may overwrite this once the server's state is known.
        if("3".equals(type)){
            setTitle("服务完成详情");
            llResult.setVisibility(View.VISIBLE);
            tvStatus.setText("服务已完成");
        }else {
            setTitle("服务取消详情");
            llResult.setVisibility(View.GONE);
            tvStatus.setText("服务已取消");
        }
        setRightIv(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow();
            }
        });
        // initPopWindow has to run before initData so that tv_collect is assigned before
        // updateView writes to it.
        initPopWindow();
        initData();
    }

    /**
     * Posts the user id and order id; on success it stores the order, fills the views and only
     * then chains the package request, while a failed request leaves the views as the layout
     * defines them.
     */
    private void initData(){
        HashMap<String,String> params =new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("id",id);
        HttpCall.post().setContext(mContext).setParams(params).
                setUrl("https://www.clinic-service.example/treatHeartFront/rest/see/order/findDoctorDetail.do").build().
                call(new HttpCallBack<VisitDetailDataBean>() {
                    @Override
                    public void successful(String response, int id, VisitDetailDataBean bean) {
                        detailBean =bean.getData();
                        updateView();
                        if(detailBean!=null)
                            getServerInfo(detailBean.getSetMealId());
                    }

                    @Override
                    public void defeated(VisitDetailDataBean bean, Exception e, int id) {

                    }
                },VisitDetailDataBean.class);
    }

    /**
     * Loads the service package with the given id and shows its title twice, its description, its
     * image, and its price in two views, so a price of 200 appears as "¥200" in both.
     */
    private void getServerInfo(String menuId){
        HashMap<String,String> params =new HashMap<>();
        params.put("id",menuId);
        HttpCall.post().setContext(mContext).setParams(params).
                setUrl("https://www.clinic-service.example/treatHeartFront/rest/set/meal/info/detail.do").build().
                call(new HttpCallBack<ServerDetailDataBean>() {
                    @Override
                    public void successful(String response, int id, ServerDetailDataBean bean) {
                        ServerDetailDataBean.ServerInfoBean serverInfoBean =bean.getData();
                        tvServerTitle.setText(serverInfoBean.getTitle());
                        tvContent.setText(serverInfoBean.getDescription());
                        tvPrice.setText("¥"+serverInfoBean.getPrice());
                        tvServerPrice.setText("¥"+serverInfoBean.getPrice());
                        tvProjName.setText(serverInfoBean.getTitle());
                        Glide.with(mContext).load(serverInfoBean.getImageUrl()).into(ivImg);
                    }

                    @Override
                    public void defeated(ServerDetailDataBean bean, Exception e, int id) {

                    }
                },ServerDetailDataBean.class);
    }

    private void updateView() {
        if(detailBean!=null){
            tvName.setText("患者姓名: "+detailBean.getName());
            tvPhone.setText("联系电话: "+detailBean.getMobile());
            // Only "1" shows as male; any other value, null included, shows as female.
            tvSex.setText("性别: "+("1".equals(detailBean.getSex())?"男":"女"));
            tvAge.setText("年龄: "+detailBean.getAge()+"岁");
            tvResult.setText(detailBean.getDiagnoseResult());
            // createDate must be a decimal long string, because a null or non-numeric value makes
            // parseLong throw here.
            tvTime.setText(DateUtils.longToString(Long.parseLong(detailBean.getCreateDate())));
            Drawable drawable =getResources().getDrawable(R.drawable.like_black);
            // A count above zero means the order is already a favourite: "1" gives the green icon
            // and the cancel label, while "0" or "-1" keeps the black icon and the add label.
            if(Integer.parseInt(detailBean.getIsCount())>0){
                drawable =getResources().getDrawable(R.drawable.like_green);
                tv_collect.setText("  取消收藏");
            }else{
                tv_collect.setText("  收藏");
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; otherwise the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_collect.setCompoundDrawables(drawable, null, null, null);
            // States "3" and "8" count as completed and "4" to "6" as cancelled; any other state
            // keeps the title chosen from the intent type.
            switch (detailBean.getState()){
                case "3":
                case "8":
                    setTitle("服务完成详情");
                    llResult.setVisibility(View.VISIBLE);
                    tvStatus.setText("服务已完成");
                    break;
                case "4":
                case "5":
                case "6":
                    setTitle("服务取消详情");
                    llResult.setVisibility(View.GONE);
                    tvStatus.setText("服务已取消");
                    break;
            }
        }
    }

    @Override
    public void bindEvent() {

    }


    /**
     * Inflates the popup, hides the share entry and routes all three entries to onClick;
     * measure(0, 0) measures the view without size limits before the window is built at
     * wrap-content size.
     */
    private void initPopWindow() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_collect, null);
        TextView  tv_consult =(TextView)popView.findViewById(R.id.tv_consult);
        tv_collect =(TextView)popView.findViewById(R.id.tv_collect);
        TextView  tv_share =(TextView)popView.findViewById(R.id.tv_share);
        tv_share.setVisibility(View.GONE);
        tv_consult.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        popView.measure(0, 0);
        popWindow = new CommonPopupWindow.Builder(mContext)
                .setView(popView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        // Whenever the popup closes, the window alpha goes back to fully opaque.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }


    /**
     * Opens the popup directly under ivRight with no offset, after setting the window alpha to
     * fully opaque.
     */
    protected void showPopWindow() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);
        popWindow.showAsDropDown(ivRight, 0, 0);
    }



    @Override
    public void onClick(View view) {
        // the detail has not been loaded yet
        if (detailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_consult:
                // Opens a private chat with the order's member, using the order name as the chat
                // title.
                RongIM.getInstance().startPrivateChat(mContext, detailBean.getMemberId(), detailBean.getName());
                break;
            case R.id.tv_collect:
                // The current count decides the action, so a count of "1" sends a cancel request
                // and "0" or "-1" sends an add request.
                if (Integer.parseInt(detailBean.getIsCount()) > 0) {
                    collect(false);
                } else {
                    collect(true);
                }
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    private void share() {
        //no share
    }

    /**
     * isAdd only picks the add or cancel endpoint; both send the user id, the order id and the
     * fixed type "6".
     */
    private void collect(boolean isAdd) {
        String url = "https://www.clinic-service.example/treatHeartFront/rest/member/collect/add.do";
        if (!isAdd) {
            url = "https://www.clinic-service.example/treatHeartFront/rest/member/collect/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        params.put("type", "6");
        HttpCall.post().setContext(mContext).setParams(params).
                setUrl(url).build().
                call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        Drawable drawable = getResources().getDrawable(R.drawable.like_black);
                        // The toggle follows the local count instead of the server reply, so a
                        // cancel leaves "-1" and an add leaves "1", and the next tap in onClick
                        // picks the opposite request.
                        if (Integer.parseInt(detailBean.getIsCount()) > 0) {
                            detailBean.setIsCount("-1");
                            tv_collect.setText("  收藏");
                            showToast("取消收藏成功");
                        } else {
                            drawable = getResources().getDrawable(R.drawable.like_green);
                            detailBean.setIsCount("1");
                            tv_collect.setText("  取消收藏");
                            showToast("收藏成功");
                        }
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_collect.setCompoundDrawables(drawable, null, null, null);
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

}
