/*
 * A fragment base that inflates its layout once and keeps it across later onCreateView calls. It
 * binds ButterKnife and runs initView and then bindEvent only on that first inflation. onCreate
 * casts the host to BaseActivity and stores it in mContext, which the toast, loading-dialog and
 * navigation helpers call into. A presenter supplied through createPresenter is unsubscribed in
 * onDestroy. The title bar helpers search the cached mContentView, so they need onCreateView to
 * have run first.
 */
package com.garbelio.library.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbelio.library.R;

/**
 * Fragment基础类
 *
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    public T presenter;
    public BaseActivity mContext;

    public View mContentView = null;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity or this cast fails. Helpers that use mContext
        // need onCreate to have run.
        mContext = getBaseActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // When the view is rebuilt, for example on return from the back stack, the cached view is
        // returned and the init hooks do not run again.
        if (mContentView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mContentView = inflater.inflate(onSetLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mContentView);

            initView();
            bindEvent();
        }

        return mContentView;
    }


    public abstract int onSetLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cleanup happens in onDestroy, not onDestroyView, which matches a view that outlives
            // view recreation.
            presenter.unsubscribe();
        }
    }

    public void createPresenter(T presenter) {
        // A null argument is ignored, so any presenter already set is kept.
        if (presenter != null) this.presenter = presenter;
    }

    public void test() {

    }

    /**
     * 绑定事件
     */
    public abstract void bindEvent();

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showToast(String content) {
        mContext.showToast(content);
    }

    public void showLoadingDialog() {
        mContext.showLoadingDialog();
    }

    public void hideLoadingDialog() {
        mContext.hideLoadingDialog();
    }


    public void skipAct(Class clazz) {
        mContext.skipAct(clazz);
    }

    public void skipActForResult(Class clazz, int request) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        // Because the call goes through the fragment, the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, request);
    }

    public void skipActForResult(Class clazz, Bundle bundle, int request) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, request);
    }

    public void skipAct(Class clazz, Bundle bundle) {
        mContext.skipAct(clazz, bundle);
    }

    public void skipAct(Class clazz, Bundle bundle, int flag) {
        mContext.skipAct(clazz, bundle, flag);
    }

    public void setTitle(String title) {
        // mContentView is null until onCreateView runs, so calling this earlier cannot find the
        // title view.
        mContentView.findViewById(R.id.tv_title_name).setVisibility(View.VISIBLE);
        ((TextView) mContentView.findViewById(R.id.tv_title_name)).setText(title);
    }

    public void setTitleDrop(boolean isShow) {
        if (isShow) {
            mContentView.findViewById(R.id.img_tittle).setVisibility(View.VISIBLE);
        } else {
            mContentView.findViewById(R.id.img_tittle).setVisibility(View.GONE);
        }


    }

    public void setRight(String str, View.OnClickListener onClickListener) {
        mContentView.findViewById(R.id.tv_text_normal).setVisibility(View.VISIBLE);
        ((TextView) mContentView.findViewById(R.id.tv_text_normal)).setText(str);
        mContentView.findViewById(R.id.tv_text_normal).setOnClickListener(onClickListener);
        // Text and icon share the right slot, so showing the text hides iv_search.
        mContentView.findViewById(R.id.iv_search).setVisibility(View.GONE);

    }

    public void setRight(String str) {
        mContentView.findViewById(R.id.tv_text_normal).setVisibility(View.VISIBLE);
        ((TextView) mContentView.findViewById(R.id.tv_text_normal)).setText(str);
        mContentView.findViewById(R.id.iv_search).setVisibility(View.GONE);

    }

    public void setRight(Drawable draw, View.OnClickListener onClickListener) {


        mContentView.findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
        ((ImageView) mContentView.findViewById(R.id.iv_search)).setImageDrawable(draw);
        // The reverse of the text variants: showing the icon hides tv_text_normal.
        mContentView.findViewById(R.id.tv_text_normal).setVisibility(View.GONE);
        mContentView.findViewById(R.id.iv_search).setOnClickListener(onClickListener);

    }

    public void setRight(int num, boolean isShow) {
        if (isShow) {
            mContentView.findViewById(R.id.tv_unread).setVisibility(View.VISIBLE);
        } else {
            mContentView.findViewById(R.id.tv_unread).setVisibility(View.GONE);
        }
        ((TextView) mContentView.findViewById(R.id.tv_unread)).setText(num + "");

    }

    public void setBack() {
        mContentView.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This finishes the whole host activity instead of popping a fragment back stack.
                getActivity().finish();
            }
        });
    }

}
