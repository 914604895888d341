/*
 * Holds a flat list of dictionary items, each an id with a shortZh label; data is a plain list
 * with no page count.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 字典项列表（职称、学历、擅长、取消原因等）
 */
public class ProfessionDataBean extends BaseBean {

    private List<ProfessionBean> data;

    public List<ProfessionBean> getData() {
        return data;
    }

    /**
     * Serializable, so an item can be passed on whole.
     */
    public static class ProfessionBean implements Serializable {
        private String id;
        private String shortZh;

        public String getId() {
            return id;
        }

        public String getShortZh() {
            return shortZh;
        }
    }
}
