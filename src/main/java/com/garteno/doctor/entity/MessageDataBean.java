/*
 * Holds one page of message notifications: data wraps a DataBean with the page count and the rows,
 * and each MessageBean row carries the text, read flag, category and a related id. MessageBean is
 * Serializable, so a row can be passed along whole. Its read flag is the only field with a setter,
 * so a row can be marked read in place.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息通知列表，分页
 */
public class MessageDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<MessageBean> rows;

        public String getPages() {
            return pages;
        }

        public List<MessageBean> getRows() {
            return rows;
        }
    }

    public static class MessageBean implements Serializable {
        private String id;
        private String title;
        private String msgContent;
        private String createDate;
        //是否已读：0 未读，1 已读
        private String isRead;
        //类别：8 推荐随访
        private String categoryId;
        private String relevanceId;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * This changes only this in-memory row; nothing here reports the change anywhere else.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getRelevanceId() {
            return relevanceId;
        }
    }
}
