/*
 * Holds one page of doctor-assistant links: data wraps a DataBean with the page count and rows,
 * and each MyAssistBean row names the other member by id, nickname, name, sex and mobile, along
 * with a state code. State is the only field with a setter, so a row's state can be changed in
 * place without reloading the page.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 医助列表（医生的医助 / 医助收到的医生邀请），分页
 */
public class MyAssistDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<MyAssistBean> rows;

        public String getPages() {
            return pages;
        }

        public List<MyAssistBean> getRows() {
            return rows;
        }
    }

    public static class MyAssistBean {
        private String id;
        /**
         * This is the member id of the other side of the link, separate from the row's own id.
         */
        private String toMemberId;
        private String nickName;
        private String name;
        private String sex;
        private String mobile;
        //状态：1 已同意
        private String state;

        public String getId() {
            return id;
        }

        public String getToMemberId() {
            return toMemberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
