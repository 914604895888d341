/*
 * Sends every content view set on this activity through one path that stores it in mContentView,
 * binds ButterKnife, and then calls the subclass's initView followed by bindEvent. The title bar
 * helpers look up fixed ids in whatever layout is current, so they work only after a layout
 * containing those views has been set.
 */
package com.garbelio.library.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbelio.library.R;

public abstract class BaseCommonActivity extends BaseActivity {


    protected View mContentView;
    Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent, the layout's root attributes are not given a parent to resolve
        // against, so it uses the window's default layout params.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        // Goes through the View overload so that both overloads share the same binding and init
        // steps.
        this.setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContentView = view;

        // Binding has to follow super.setContentView, because ButterKnife finds the views in the
        // layout that was just installed.
        unbinder = ButterKnife.bind(this);
        // Runs again on every setContentView call, so initView and bindEvent repeat if the layout
        // is replaced.
        init();
    }

    public void init() {
        initView();
        bindEvent();
    }

    public void setTitle(String title) {
        // The current layout must contain tv_title_name, or findViewById returns null here.
        findViewById(R.id.tv_title_name).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title_name)).setText(title);
    }

    public void setBack() {
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the back icon behaves like the system back key.
                BaseCommonActivity.this.onBackPressed();
            }
        });
    }

    public void setRight(String str) {
        findViewById(R.id.tv_text_normal).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_text_normal)).setText(str);
    }

    public void setRightIv(int res, View.OnClickListener listener) {
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setVisibility(View.VISIBLE);
        iv_search.setImageResource(res);
        findViewById(R.id.iv_search).setOnClickListener(listener);
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 绑定事件
     */
    public abstract void bindEvent();
}
