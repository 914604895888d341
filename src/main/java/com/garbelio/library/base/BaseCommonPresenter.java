/*
 * Keeps the view handed to the constructor for subclasses to use.
 */
package com.garbelio.library.base;

public class BaseCommonPresenter<T extends BaseView> {

    public T view;

    public BaseCommonPresenter(T view) {
        this.view = view;
    }
}
