/*
 * A presenter contract with one cleanup method, which BaseFragment calls when it is destroyed.
 */
package com.garbelio.library.base;

/**
 * 基础Presenter
 */
public interface BasePresenter {

    void unsubscribe();
}
