/*
 * Wraps one setting record under data. Data has only public fields with no accessors, and every
 * one of them, including typeCode, ivalue, dvalue and svalue, is a String.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

public class SystemSettingDataBean extends BaseBean {

    public Data data;

    public static class Data {

        public String id;
        public String typeCode;
        public String ivalue;
        public String dvalue;
        public String svalue;
        public String description;
        public String status;
        public String isDelete;
        public String createUser;
        public String createDate;
        public String updateUser;
        public String updateDate;
    }
}
