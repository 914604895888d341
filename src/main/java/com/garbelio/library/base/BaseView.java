/*
 * A view contract for showing and hiding a loading indicator.
 */
package com.garbelio.library.base;

public interface BaseView {
    /**
     * 显示加载中
     */
    void showLoadingDialog();

    /**
     * 加载完毕
     */
    void hideLoading();
}
