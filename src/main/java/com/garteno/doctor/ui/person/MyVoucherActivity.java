/*
 * Hosts three voucher tabs, one MyVoucherFragment per title, in a ViewPager linked to a TabLayout,
 * with a title-bar action that opens ExchangeVoucherActivity. Each fragment receives its tab index
 * as the isUse argument, so list index, tab position and argument always match. selectPosi tracks
 * the selected tab. Selecting a page updates it and reloads that fragment, and each resume reloads
 * it again after a short delay.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PageViewPagerAdapter;
import com.garbelio.library.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends BaseTitleActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"可以使用", "使用中", "已过期"};
    /**
     * Index in mFragments of the tab that is reloaded on resume; starts at the first tab.
     */
    private int selectPosi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_voucher);
    }

    @Override
    public void initView() {
        setTitle("我的视频券");
        setBack();
        setRight("兑换视频券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(ExchangeVoucherActivity.class);
            }
        });

        // i values 0, 1 and 2 become the strings "0", "1" and "2", which the fragment sends as its
        // isUse request parameter.
        for (int i = 0; i < mTitles.length; i++) {
            MyVoucherFragment orderFragment = new MyVoucherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("isUse", "" + i);
            orderFragment.setArguments(bundle);
            mFragments.add(orderFragment);
        }
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs 300 ms later on the main thread, including after returning from the exchange
        // screen, so the visible tab's list is requested again. The cast holds because every entry
        // in mFragments is a MyVoucherFragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MyVoucherFragment) mFragments.get(selectPosi)).refreshData();
            }
        }, 300);
    }

    @Override
    public void bindEvent() {

    }

    private void setupViewPager() {
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the reload so that a later onResume refreshes this same tab.
                selectPosi = position;
                ((MyVoucherFragment) mFragments.get(position)).refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
