/*
 * Wraps a single PaperDataBean.PaperBean under data, reusing that nested type. The field stays
 * null until setData is called.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

public class PaperDetailDataBean extends BaseBean {

    private PaperDataBean.PaperBean data;

    public PaperDataBean.PaperBean getData() {
        return data;
    }

    public void setData(PaperDataBean.PaperBean data) {
        this.data = data;
    }
}
