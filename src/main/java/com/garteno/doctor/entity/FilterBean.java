/*
 * Base class for filter options; it holds the display name, and subclasses add their own fields.
 */
package com.garteno.doctor.entity;

/**
 * 筛选条件的一项（科室、医院、讲者）
 */
public class FilterBean {

    private String name;

    public String getName() {
        return name;
    }
}
