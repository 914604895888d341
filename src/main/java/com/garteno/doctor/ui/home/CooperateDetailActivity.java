/*
 * Shows one hospital's cooperation details. onCreate sets the layout and binds the views, and
 * initView sets the title and back button, then fills the views from the hospital bean passed in
 * the launching intent.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.HospitalDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseTitleActivity;

public class CooperateDetailActivity extends BaseTitleActivity {

  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.img_icon)
  ImageView imgIcon;
  @BindView(R.id.tv_hospital_title)
  TextView tvHospitalTitle;
  @BindView(R.id.tv_hospital_content)
  TextView tvHospitalContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_cooperate_detail);
    ButterKnife.bind(this);
  }

  @Override
  public void initView() {
    setTitle("医院合作介绍");
    setBack();
    initData();
  }

  private void initData() {
    // The intent must carry a serializable HospitalBean under the key hospitalBean; with no extras
    // or no such entry, this line or the next throws.
    HospitalDataBean.HospitalBean hospitalBean = (HospitalDataBean.HospitalBean) getIntent().getExtras().getSerializable("hospitalBean");
    tvHospitalTitle.setText(hospitalBean.getName());
    tvHospitalContent.setText(hospitalBean.getContent());
    // Glide loads the main image and the logo asynchronously into the bound views, each from its
    // own URL on the bean.
    Glide.with(mContext).load(hospitalBean.getImageUrl()).into(ivImg);
    Glide.with(mContext).load(hospitalBean.getLogoUrl()).into(imgIcon);

  }

  @Override
  public void bindEvent() {

  }
}
