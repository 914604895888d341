/*
 * Hosts the lecture tab, where the child container fl_lecture shows one of three lists. The
 * video-article list (leftFragment) is created once in initView and reused, while the live and
 * playback lists are built fresh on each switch. The search box and the filter screen both send
 * their queries to that single leftFragment instance, even while another list is on screen. The
 * listeners set in bindEvent rely on leftFragment having been set in initView.
 */
package com.garteno.doctor.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garbelio.library.base.BaseFragment;

/**
 * 主页的「讲堂」标签：视频文章（搜索、筛选）、直播、回放三个列表
 */
public class LectureFragment extends BaseFragment {

    /**
     * Request code that lets onActivityResult tell the filter screen's result apart from other
     * results.
     */
    private static final int REQUEST_FILTER = 1;
    /**
     * Kept as a field so switching back to the lecture tab shows the same instance again instead
     * of a new one.
     */
    private LectureLeftFragment leftFragment;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture;
    }

    @Override
    public void initView() {
        leftFragment = new LectureLeftFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fl_lecture, leftFragment).commit();
    }

    @Override
    public void bindEvent() {
        // 视频文章列表、直播列表、回放列表
        View.OnClickListener switchList = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses by the clicked id: tv_lecture reuses leftFragment, tv_live builds a new
                // LectureLiveFragment, and any other id (tv_playback here) builds a new
                // PlaybackFragment.
                Fragment fragment = v.getId() == R.id.tv_lecture ? leftFragment
                        : v.getId() == R.id.tv_live ? new LectureLiveFragment() : new PlaybackFragment();
                // replace removes whatever list is showing in fl_lecture, so only one list is
                // attached at a time.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_lecture, fragment).commit();
            }
        };
        mContentView.findViewById(R.id.tv_lecture).setOnClickListener(switchList);
        mContentView.findViewById(R.id.tv_live).setOnClickListener(switchList);
        mContentView.findViewById(R.id.tv_playback).setOnClickListener(switchList);
        ((EditText) mContentView.findViewById(R.id.et_search)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions lets the default handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed so leading or trailing spaces do not change the query.
                    leftFragment.refreshData(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mContentView.findViewById(R.id.tv_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back in onActivityResult under REQUEST_FILTER.
                skipActForResult(FilterVideoActivity.class, REQUEST_FILTER);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter screen closed with any result other than RESULT_OK leaves the list unchanged.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Passes the five filter values read by key from the returned extras; a key absent
            // from the bundle gives null.
            leftFragment.refreshData(bundle.getString("isHot"), bundle.getString("hospitalSecondName"),
                    bundle.getString("hospitalId"), bundle.getString("name"), bundle.getString("isPay"));
        }
    }
}
