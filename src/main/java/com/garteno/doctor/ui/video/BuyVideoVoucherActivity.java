/*
 * Shows the title, description, price and validity of a video viewing voucher that arrives as a
 * serializable extra, and creates an order on the server when pay is tapped. The returned order
 * number, the video price and a "from" value of "1" go to PayActivity, which is started for a
 * result with request code 52. When that screen returns RESULT_OK, this screen passes RESULT_OK to
 * its own caller and closes.
 */
package com.garteno.doctor.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.OrderDataBean;
import com.garteno.doctor.entity.VideoDetailDataBean;
import com.garteno.doctor.ui.pay.PayActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.HashMap;

public class BuyVideoVoucherActivity extends BaseTitleActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Set once in initView from the "videoBean" extra; every later step reads it, so the launcher
     * must supply it.
     */
    private VideoDetailDataBean.VideoDetailBean videoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_buy_video_voucher);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        videoBean = (VideoDetailDataBean.VideoDetailBean) getIntent().getExtras().getSerializable("videoBean");
        setTitle("视频观看劵购买");
        setBack();
        tvName.setText(videoBean.getTitle());
        tvDesc.setText(videoBean.getDescription());
        // The price string is prefixed with ¥; the total line shows the same price string as the
        // unit price.
        tvPrice.setText("¥" + videoBean.getPrice());
        // validDays is shown with a day suffix, for example 30 becomes "30天".
        tvTime.setText(videoBean.getValidDays() + "天");
        tvTotalPrice.setText("¥" + videoBean.getPrice());
    }

    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // The order is created from the video id and the current member id; nothing is shown if
        // the request fails.
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", videoBean.getId());
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(this).setParams(params).setUrl("https://www.heart-clinic.example/treatHeartFront/rest/video/order/add.do")
                .build().call(new HttpCallBack<OrderDataBean>() {
            @Override
            public void successful(String response, int id, OrderDataBean bean) {
                Bundle bundle = new Bundle();
                // The server's order number, not the video id, identifies the payment on the next
                // screen.
                bundle.putString("orderId", bean.getData().getOrderSn());
                bundle.putString("totalPrice", videoBean.getPrice());
                bundle.putString("from", "1");
                skipActForResult(PayActivity.class, bundle, 52);
            }

            @Override
            public void defeated(OrderDataBean bean, Exception e, int id) {

            }
        }, OrderDataBean.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled or failed payment leaves
        // this screen open.
        if (requestCode == 52 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
