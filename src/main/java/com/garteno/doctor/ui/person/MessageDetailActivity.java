/*
 * Shows one message's title, creation date and content, taken from the MessageBean that
 * MessageActivity puts in the intent extras.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MessageDataBean;
import com.garbelio.library.base.BaseTitleActivity;

public class MessageDetailActivity extends BaseTitleActivity {


    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_date)
    TextView tv_date;


    private MessageDataBean.MessageBean messageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message_detail);
    }

    @Override
    public void initView() {
        setTitle("消息详情");
        setBack();
        initData();
    }

    private void initData() {
        // Requires extras holding a MessageDataBean.MessageBean under "MessageBean", as
        // MessageActivity.readMsg supplies.
        messageBean = (MessageDataBean.MessageBean)  getIntent().getExtras().getSerializable("MessageBean");
        tv_message_title.setText(messageBean.getTitle());
        tv_date.setText(messageBean.getCreateDate());
        tv_content.setText(messageBean.getMsgContent());
    }

    @Override
    public void bindEvent() {
    }
}
