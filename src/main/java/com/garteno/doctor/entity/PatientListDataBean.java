/*
 * Reply type for the patient list; it adds no fields of its own to BaseBean.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

/**
 * 患者
 */
public class PatientListDataBean extends BaseBean {

    public static class PatientBean {
    }
}
