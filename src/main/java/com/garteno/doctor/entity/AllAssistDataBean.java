/*
 * Response wrapper for a page of assistant search results. data holds the page count and the rows,
 * and each row carries one person's id, names, identity card, mobile and hospital. Every class
 * here has getters only, so it just carries values filled in elsewhere.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 可添加的医助（搜索结果），分页
 */
public class AllAssistDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page count is kept as text, so parse it before comparing it with a page number.
         */
        private String pages;
        private List<AssistBean> rows;

        public String getPages() {
            return pages;
        }

        public List<AssistBean> getRows() {
            return rows;
        }
    }

    public static class AssistBean {
        private String id;
        private String nickName;
        private String identityCard;
        private String mobile;
        private String secondName;
        private String hospitaName;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSecondName() {
            return secondName;
        }

        public String getHospitaName() {
            return hospitaName;
        }
    }
}
