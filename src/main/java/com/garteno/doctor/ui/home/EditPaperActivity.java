/*
 * Creates or edits a paper with a title and content. If the intent carries an id, initView loads
 * that paper and fills both fields. The save button runs commit, which checks the fields and posts
 * them, adding the id only when editing, then closes the screen on success.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.PaperDataBean;
import com.garteno.doctor.entity.PaperDetailDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.HashMap;

public class EditPaperActivity extends BaseTitleActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Id of the paper being edited; null or empty means a new paper.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_paper);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("论文编辑");
        setBack();
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Extras are optional, so a plain launch opens an empty editor.
        if (getIntent().getExtras() != null)
            id = getIntent().getExtras().getString("id");
        initData();

    }

    private void initData() {
        // With no id, nothing is fetched and both fields stay blank.
        if (!TextUtils.isEmpty(id)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.doctor-api.example/treatHeartFront/rest/member/article/detail.do").build().call(new HttpCallBack<PaperDetailDataBean>() {
                @Override
                public void successful(String response, int id, PaperDetailDataBean bean) {
                    PaperDataBean.PaperBean paperBean = bean.getData();
                    etTitle.setText(paperBean.getTitle());
                    etContent.setText(paperBean.getContent());
                }

                @Override
                public void defeated(PaperDetailDataBean bean, Exception e, int id) {

                }
            }, PaperDetailDataBean.class);
        }
    }

    private void commit() {
        final String title = etTitle.getText().toString().trim();
        final String content = etContent.getText().toString().trim();
        // Title is checked before content, so when both are empty only the title prompt shows.
        // Trimmed input of only spaces also fails.
        if (TextUtils.isEmpty(title)) {
            showToast("请输入论文标题");
        } else if(TextUtils.isEmpty(content)){
            showToast("请输入论文内容");
        }else{
            HashMap<String, String> params = new HashMap<>();
            params.put("memberId", Utils.getUserId());
            params.put("title", title);
            params.put("content",content);
            // Create and edit share one endpoint and differ only in whether id is sent.
            if(!TextUtils.isEmpty(id)){
                params.put("id",id);
            }
            HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.doctor-api.example/treatHeartFront/rest/member/article/add.do").build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successful(String string, int id, BaseBean baseBean) {
                    // Closes without setting a result, so a caller waiting for one gets
                    // RESULT_CANCELED.
                    finish();
                }

                @Override
                public void defeated(BaseBean baseBean, Exception e, int i) {

                }
            },BaseBean.class);
        }
    }

    @Override
    public void bindEvent() {

    }
}
