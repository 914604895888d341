/*
 * Reads a label name and three color strings from an item.
 */
package com.garbelio.library.view.label;

public interface ILabelInfo<T> {
    String getLabelName(T t);

    String getBackgroundColor(T t);

    String getTextColor(T t);

    String getStrokeColor(T t);

}
