/*
 * Shows an information page in the web view, with a share button and a favourite toggle in the
 * title bar. start passes url, title, type and id as extras. initView takes the id from the
 * extras, or from the opening link when its query carries id, and then loads the favourite state
 * with getNewsData. The shared isCount string drives the favourite icon: getNewsData sets it from
 * the server, the toggle's click reads it to choose add or cancel, and collect flips it after a
 * successful request.
 */
package com.garteno.doctor.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.ui.Hybrid.WebActivity;
import com.garbelio.library.util.JsonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

public class MyWebActivity extends WebActivity {
    private ImageView ivRight;
    private ImageView ivRightCollect;
    private String id;

    /**
     * Puts the arguments into the intent extras; initView reads id, and share reads title as both
     * the share title and its description.
     */
    public static void start(Activity context, String url,String title,String id,String type) {
        Intent intent = new Intent(context, MyWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    /**
     * Favourite state as returned by the server; above zero means favourited. It stays null until
     * getNewsData succeeds.
     */
    private String isCount;

    /**
     * Posts memberId and the page id, reads data.isCount from the raw response and colours the
     * icon: for example "2" gives the yellow icon and "0" the gray one. If the first request
     * fails, isCount stays null, so the toggle ignores clicks.
     */
    private void getNewsData() {



        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("id", id);

        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.medclinic.example/treatHeartFront/rest/information/info/findInformationDetail.do")
                .build().call(new HttpCallBack<BaseBean>() {
            // Inside these callbacks, id is the callback's int parameter and hides the page id
            // field.
            @Override
            public void successful(String json, int id, BaseBean baseBean) {

                isCount = JsonUtil.GetStringByLevel(json, "data", "isCount");
                if(Integer.parseInt(isCount)>0){
                    ivRightCollect.setImageResource(R.drawable.like_yellow);

                }else{
                    ivRightCollect.setImageResource(R.drawable.like_gray);

                }


            }

            @Override
            public void defeated(BaseBean baseBean, Exception e, int id) {


            }
        }, BaseBean.class);

    }
    @Override
    public void initView() {
        super.initView();
        if (getIntent().getExtras()!=null){
            id=getIntent().getExtras().getString("id");
        }
        // A link's id overrides the extra's id, and only in that case are the title set and the
        // detail page loaded here with the encoded id.
        Uri uri = getIntent().getData();
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            id = uri.getQueryParameter("id");
            setTitle("资讯详情页");
            webView.loadUrl("https://www.medclinic.example/treatHeartFront/rest/information/info/findDetail.do?id="+Uri.encode(id));
        }


        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setImageResource(R.drawable.fenxiang);
        ivRight.setVisibility(View.VISIBLE);
        ivRightCollect = (ImageView) findViewById(R.id.iv_right_collect);
        // The icon starts yellow and is corrected once getNewsData's response arrives.
        ivRightCollect.setImageResource(R.drawable.like_yellow);
        ivRightCollect.setVisibility(View.VISIBLE);

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        ivRightCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until getNewsData has brought the favourite state.
                if (isCount == null) return;
                // A positive value means already favourited, so a click cancels; otherwise it
                // adds.
                if(Integer.parseInt(isCount)>0){
                    collect(false);

                }else{
                    collect(true);

                }

            }
        });
        // Runs after ivRightCollect is looked up, because its response handler sets that view's
        // image.
        getNewsData();



    }

    private void share() {
        // The id is URI-encoded so it can sit in the query string; the share sheet offers only
        // WeChat and reports the result through ShareListener.
        String url="https://www.medclinic.example/treatHeartFront/rest/information/info/shareDoctorInformation.do?id="+Uri.encode(id);

        UMWeb web = new UMWeb(url);
        web.setTitle(getIntent().getStringExtra("title"));//标题
        web.setThumb(new UMImage( mContext, R.mipmap.app_icon));  //缩略图
        web.setDescription(getIntent().getStringExtra("title"));//描述
        new ShareAction(mContext)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(new ShareListener(mContext))
                .open();

    }



    /**
     * tag true posts to add.do and false posts to cancel.do, with the page id as relevanceId and
     * type fixed at "4".
     */
    private void collect(final boolean tag) {
        String url="https://www.medclinic.example/treatHeartFront/rest/member/collect/add.do";
        if(!tag){
            url="https://www.medclinic.example/treatHeartFront/rest/member/collect/cancel.do";
        }


        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id );
        params.put("type", "4" );

        HttpCall.post().setContext(mContext).setParams(params).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String json, int id, BaseBean baseBean) {
                // On success the local state is flipped instead of fetched again: a positive
                // isCount becomes "-1" with the gray icon, anything else becomes "1" with the
                // yellow one, so the next click takes the opposite branch.
                if(Integer.parseInt(isCount)>0){
                    isCount="-1";
                    ivRightCollect.setImageResource(R.drawable.like_gray);
                    showToast("取消收藏成功");
                }else {
                    isCount="1";
                    ivRightCollect.setImageResource(R.drawable.like_yellow);
                    showToast("收藏成功");
                }


            }

            @Override
            public void defeated(BaseBean baseBean, Exception e, int id) {


            }
        }, BaseBean.class);


    }

}
