/*
 * Builds the clinic tab. It shows five status pages, each an InspectionListFragment given its
 * index as a "type" argument, in a ViewPager linked to a TabLayout. Switching pages and resuming
 * both tell only the visible list to reload. A header button opens the time manager.
 */
package com.garteno.doctor.ui.inspection;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PageViewPagerAdapter;
import com.garbelio.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页的「门诊」标签：按状态分页的就诊列表
 */
public class InspectionFragment extends BaseFragment {

    /**
     * Tab titles; their order sets the "type" index, 0 to 4, that each list fragment receives.
     */
    private String[] mTitles = {"待就诊", "今日就诊", "未完成", "已完成", "已取消"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewPager viewpager;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_inspection;
    }

    @Override
    public void initView() {
        mContentView.findViewById(R.id.tv_time_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(TimeManagerActivity.class);
            }
        });
        // The index is passed as a string, so the third tab gets "2".
        for (int i = 0; i < mTitles.length; i++) {
            InspectionListFragment fragment = new InspectionListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        viewpager = (ViewPager) mContentView.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewpager.setAdapter(new PageViewPagerAdapter(mContext, getChildFragmentManager(), mFragments, mTitles));
        ((TabLayout) mContentView.findViewById(R.id.tabs)).setupWithViewPager(viewpager);
        // Selecting a page reloads only that page's list; the others keep what they last loaded.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs 300 ms after resume, posted on a Handler, instead of at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                refreshData();
            }
        }, 300);
    }

    /**
     * The cast holds because initView puts only InspectionListFragment instances into mFragments,
     * in tab order.
     */
    private void refreshData() {
        ((InspectionListFragment) mFragments.get(viewpager.getCurrentItem())).refreshData();
    }

    @Override
    public void bindEvent() {

    }
}
