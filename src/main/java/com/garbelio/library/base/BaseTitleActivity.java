/*
 * Wraps each screen in a shared title frame. onCreate installs layout_base_title_frame and caches
 * its back, title, right text, right icon and container views. setContentView(int) then inflates
 * the subclass layout into fl_container instead of replacing the frame, binds ButterKnife and runs
 * initView and then bindEvent. Subclasses must call super.onCreate before setContentView, because
 * flContainer stays null until the frame is in place. The title helpers change only these cached
 * views.
 */
package com.garbelio.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbelio.library.R;

public abstract class BaseTitleActivity extends BaseActivity {


    ImageView ivBack;

    protected ImageView ivRight;

    TextView tvTitle;

    protected TextView tvRight;

    FrameLayout flContainer;


    private LinearLayout llRoot;

    private View mContentView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls super to bypass this class's own override, which would try to add the frame into
        // the container that does not exist yet.
        super.setContentView(R.layout.layout_base_title_frame);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        flContainer = (FrameLayout) findViewById(R.id.fl_container);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);

    }

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        // Each call adds another child to the container and does not remove the earlier ones.
        flContainer.addView(view);

        // Binding after the add lets ButterKnife find views from both the frame and the subclass
        // layout.
        unbinder = ButterKnife.bind(this);
        init();
    }

    public void init() {
        initView();
        bindEvent();
    }

    public void setTitle(String title) {

        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setBack() {
        ivBack.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTitleActivity.this.onBackPressed();
            }
        });
    }

    protected void setRightIv(int rId, View.OnClickListener listener) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(rId);
        ivRight.setOnClickListener(listener);
    }

    protected void setRightTv(String content, View.OnClickListener listener) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(content);
        tvRight.setOnClickListener(listener);
    }

    /**
     * Does the same as setRightTv but is public, where setRightTv is protected.
     */
    public void setRight(String right, View.OnClickListener listener) {
        tvRight.setText(right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(listener);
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
