/*
 * Hosts four fragments under a tab bar, one per tab in the same order as TITLES. The first time a
 * tab is selected, its fragment is added to the content frame; later selections just show it. The
 * fragment of the tab being left is hidden, so each fragment keeps its state once created.
 */
package com.garteno.doctor;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.garteno.doctor.ui.home.HomeFragment;
import com.garteno.doctor.ui.inspection.InspectionFragment;
import com.garteno.doctor.ui.person.PersonFragment;
import com.garteno.doctor.ui.video.LectureFragment;
import com.garbelio.library.base.BaseActivity;

/**
 * 主页：首页、门诊、讲堂、我的四个标签
 */
public class MainActivity extends BaseActivity {

    private static final String[] TITLES = {"首页", "门诊", "讲堂", "我的"};
    /**
     * Indexed by tab position, so this array and TITLES must stay the same length and order.
     */
    private final Fragment[] fragments = {
            new HomeFragment(),
            new InspectionFragment(),
            new LectureFragment(),
            new PersonFragment(),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_main);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = fragments[tab.getPosition()];
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // isAdded stops a second add of the same fragment when its tab is chosen again
                // later.
                if (fragment.isAdded()) transaction.show(fragment);
                else transaction.add(R.id.fl_content, fragment);
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().hide(fragments[tab.getPosition()]).commitAllowingStateLoss();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tabs are added after the listener is registered, so adding the first tab selects it and
        // fires onTabSelected, which puts the home fragment on screen.
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }
}
