/*
 * Plain holder for a news item's title and time text; both stay null until assigned.
 */
package com.garteno.doctor.bean;

/**
 * 资讯
 */
public class Information {
    public String informationTitle;
    public String informationTime;
}
