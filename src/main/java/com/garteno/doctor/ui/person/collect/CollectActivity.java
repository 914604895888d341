/*
 * Hosts the seven collection lists as tabs of a ViewPager and reloads whichever tab is showing.
 * initView builds the fragments and adds them in the same order as the tab titles, then attaches
 * the pager to the tab bar. The selected index is kept in selectPosi, which each page change
 * updates and refreshData reads to call that fragment's own refreshData. onResume triggers the
 * same reload after a delay.
 */
package com.garteno.doctor.ui.person.collect;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PageViewPagerAdapter;
import com.garbelio.library.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseTitleActivity {


  @BindView(R.id.tabs)
  TabLayout tabs;
  @BindView(R.id.viewpager)
  ViewPager viewpager;


  private ProfessionalArticalCollectFragment professionalArticalCollectFragment;//专业视频文章
  private ProfessionalVideoCollectFragment videoCollectFragment; //专业视频
  private ForumCollectFragment forumCollectFragment;//沟通论坛
  private ArticleCollectFragment articleCollectFragment;//论文
  private NewsCollectFragment newsCollectFragment;//资讯
  private MeetingTrainCollectFragment meetingTrainCollectFragment;//会议培训
  private VisitCollectFragment visitCollectFragment;//门诊管理

  /**
   * mFragments and mTitles are matched by index, so entry n of each must describe the same tab.
   */
  private List<Fragment> mFragments = new ArrayList<>();
  private String[] mTitles = {"专业视频文章", "专业视频", "沟通论坛", "论文", "资讯", "会议培训", "门诊管理"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_collect);
  }

  @Override
  public void bindEvent() {

  }

  @Override
  public void initView() {
    setTitle("我的收藏");
    setBack();
    professionalArticalCollectFragment = ProfessionalArticalCollectFragment.newInstance();
    videoCollectFragment = ProfessionalVideoCollectFragment.newInstance();
    forumCollectFragment = ForumCollectFragment.newInstance();
    articleCollectFragment = ArticleCollectFragment.newInstance();
    newsCollectFragment = NewsCollectFragment.newInstance();
    meetingTrainCollectFragment = MeetingTrainCollectFragment.newInstance();
    visitCollectFragment = VisitCollectFragment.newInstance();
    mFragments.add(professionalArticalCollectFragment);
    mFragments.add(videoCollectFragment);
    mFragments.add(forumCollectFragment);
    mFragments.add(articleCollectFragment);
    mFragments.add(newsCollectFragment);
    mFragments.add(meetingTrainCollectFragment);
    mFragments.add(visitCollectFragment);
    setupViewPager();
  }

  /**
   * Index of the visible tab, 0 until the user switches. Each case in refreshData must use the
   * same index as the order in which the fragments are added.
   */
  private int selectPosi = 0;

  @Override
  protected void onResume() {
    super.onResume();
    // The reload is posted to run 300 ms later on the calling thread's handler instead of inside
    // onResume. Each return to this screen reloads the visible tab's first page.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        refreshData();
      }
    }, 300);
  }

  private void refreshData() {
    // An index outside 0 to 6 matches no case and reloads nothing.
    switch (selectPosi){
      case 0:
        professionalArticalCollectFragment.refreshData();
        break;
      case 1:
        videoCollectFragment.refreshData();
        break;
      case 2:
        forumCollectFragment.refreshData();
        break;
      case 3:
        articleCollectFragment.refreshData();
        break;
      case 4:
        newsCollectFragment.refreshData();
        break;
      case 5:
        meetingTrainCollectFragment.refreshData();
        break;
      case 6:
        visitCollectFragment.refreshData();
        break;
    }
  }

  private void setupViewPager() {
    PageViewPagerAdapter pageViewPagerAdapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);
    viewpager.setAdapter(pageViewPagerAdapter);
    tabs.setupWithViewPager(viewpager);
    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        selectPosi = position;
        refreshData();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }
}
