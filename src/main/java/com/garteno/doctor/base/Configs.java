/*
 * A single shared string constant; compare a path with it using equals rather than ==.
 */
package com.garteno.doctor.base;

public class Configs {

    /** 图片列表末尾“添加图片”格子的占位路径 */
    public static final String Empty = "empty";
}
