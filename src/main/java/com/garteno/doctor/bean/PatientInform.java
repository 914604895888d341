package com.garteno.doctor.bean;

/**
 * 今日出诊的患者（演示数据，没有字段）
 */
public class PatientInform {
}
