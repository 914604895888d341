/*
 * Lets the user write a forum post with up to nine images or one attached paper, then submits it.
 * The list pic feeds the image grid. It holds the picked file paths and, while fewer than nine
 * images are chosen, one trailing Add placeholder; the delete dialog, the picker result and commit
 * all rely on that rule. Images and papers are picked through PickImgDialog and come back in
 * onActivityResult. The top-right button calls commit, which uploads the text, the images and an
 * optional paper id, and finishes with RESULT_OK on success.
 */
package com.garteno.doctor.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PngAdapter;
import com.garteno.doctor.entity.PaperDataBean;
import com.garteno.doctor.utils.Utils;
import com.garteno.doctor.view.dialog.PickImgDialog;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.constant.JumpConstant;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ImageCompressUtil;
import com.garbelio.library.widget.dialog.SureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class EditCircleInfoActivity extends BaseTitleActivity {
    /**
     * Placeholder entry in pic that stands for the add slot. It is told apart from real paths only
     * by string equality, which is how remove(Add) and contains(Add) find it.
     */
    public static final String Add = "Add";
    @BindView(R.id.glid)
    RecyclerView glid;
    @BindView(R.id.et_content)
    EditText etContent;
    private List<String> pic = new ArrayList<>();
    private PngAdapter pngAdapter;
    @BindView(R.id.tv_paper_title)
    TextView tvPaperTitle;
    @BindView(R.id.tv_paper_content)
    TextView tvPaperContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_lunwen)
    LinearLayout llLunwen;
    /**
     * Paper attached through PaperListActivity, or null; while it is set, its id goes with the
     * post as articleId.
     */
    private PaperDataBean.PaperBean paper;
    private String articleId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_circle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("发表信息");
        setBack();
        setRight("发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Starts pic with only the placeholder, so the grid begins with no images.
        pic.clear();
        pic.add(Add);
        pngAdapter = new PngAdapter(mContext, pic, R.layout.item_pic);
        pngAdapter.setListener(new PngAdapter.OnIconClickListener() {
            @Override
            public void onDel(final int position) {
                final SureDialog sureDialog = new SureDialog(mContext);
                sureDialog.setMessage("是否删除图片？");
                sureDialog.setYesOnclickListener("删除", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // position indexes pic directly, placeholder included. Deleting from a
                        // full list of nine images leaves eight and no placeholder, so one is
                        // appended again; in every other case the placeholder is already last.
                        pic.remove(position);
                        if (!pic.contains(Add))
                            pic.add(Add);
                        pngAdapter.notifyDataSetChanged();
                    }
                });
                sureDialog.show();
            }

            @Override
            public void onPickImg() {
                final PickImgDialog dialog = new PickImgDialog(mContext);
                dialog.setOnPickListenr(new PickImgDialog.OnPickListenr() {
                    @Override
                    public void onImgPick() {
                        // the "Add" placeholder does not count as a picked image
                        int count = 0;
                        if (pic.contains(Add)) {
                            // Slots left for new images: with two images plus the placeholder,
                            // size is 3 and count is 9 - 3 + 1 = 7.
                            count = 9 - pic.size() + 1;
                        }
                        MultiImageSelector.create(mContext)
                                .showCamera(true)
                                .count(count)
                                .single() // single mode
                                .multi() // multi mode
                                .start(mContext, JumpConstant.REQUEST_IMAGE);
                    }

                    @Override
                    public void onPaperPick() {
                        // The chosen paper comes back in onActivityResult under REQUEST_CODE.
                        skipActForResult(PaperListActivity.class, JumpConstant.REQUEST_CODE);
                    }
                });
                dialog.show();
            }
        });
        glid.setLayoutManager(new GridLayoutManager(mContext, 3));
        glid.setAdapter(pngAdapter);
    }

    private void commit() {
        final String content = etContent.getText().toString().trim();
        // Text is required even when images or a paper are attached, and because the text is
        // trimmed, input of only spaces also counts as empty.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入发表内容");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("memberId", Utils.getUserId());
            params.put("content", content);
            if (paper != null)
                params.put("articleId", paper.getId());
            HashMap<String, File[]> files = new HashMap<>();
            // Works on a copy, so removing the placeholder leaves the grid's list unchanged.
            List<String> images = new ArrayList<>(pic);
            images.remove(Add);
            // With no images, files stays an empty map and only the text fields are posted.
            if (images.size() > 0) {
                File[] file = new File[images.size()];
                for (int i = 0; i < images.size(); i++) {
                    // Each path is compressed before upload, and the files are sent in list order
                    // under the single key imageUrl.
                    file[i] = ImageCompressUtil.compressPic(mContext, new File(images.get(i)));
                }
                files.put("imageUrl", file);
            }
            HttpCall.post().setContext(mContext).setParams(params).setFiles(files).setUrl("https://www.doctor-api.example/treatHeartFront/rest/forum/info/add.do").build().call(new HttpCallBack<BaseBean>() {

                @Override
                public void successful(String string, int id, BaseBean baseBean) {
                    // RESULT_OK lets the launching activity see that the post was created before
                    // this screen closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void defeated(BaseBean baseBean, Exception e, int i) {

                }
            }, BaseBean.class);
        }

    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JumpConstant.REQUEST_IMAGE && resultCode == RESULT_OK) {
            // select_result holds the chosen file paths.
            List<String> path = data.getStringArrayListExtra("select_result");
            if (path.size() > 0) {
                // The placeholder is removed before addAll so new paths go ahead of it, and it is
                // put back last only while there are fewer than nine entries; for example, 7
                // images plus 2 picked makes 9, so no placeholder returns.
                pic.remove(Add);
                pic.addAll(path);
                if (pic.size() < 9)
                    pic.add(Add);
                pngAdapter.notifyDataSetChanged();
            }
        }
        // A returned paper replaces the image grid with the paper card, while pic itself is left
        // unchanged.
        if (requestCode == JumpConstant.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            llLunwen.setVisibility(View.VISIBLE);
            glid.setVisibility(View.GONE);
            paper= (PaperDataBean.PaperBean) data.getExtras().getSerializable("paper");
            tvPaperTitle.setText(paper.getTitle());
            tvPaperContent.setText(paper.getContent());
        }

    }

    @OnClick({R.id.iv_close, R.id.ll_lunwen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing the card detaches the paper, so commit omits articleId, and shows the
                // grid again.
                paper = null;
                llLunwen.setVisibility(View.GONE);
                glid.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_lunwen:
                // Tapping the card reopens the list so a different paper can be chosen.
                skipActForResult(PaperListActivity.class, JumpConstant.REQUEST_CODE);
                break;
        }
    }
}
