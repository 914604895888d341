/*
 * Holds one banner image as an Android resource id, which is 0 until assigned.
 */
package com.garteno.doctor.bean;

/**
 * 轮播图片（本地资源）
 */
public class PictureData {
    public int imageResId;
}
