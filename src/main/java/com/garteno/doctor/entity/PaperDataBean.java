/*
 * Holds one page of the user's papers: data wraps a DataBean with rows and a page count, and each
 * PaperBean row has an id, title, content, date and a collect count. PaperBean is Serializable, so
 * a row can be handed on whole.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的论文列表（分页）
 */
public class PaperDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaperBean> rows;
        private String pages;

        public List<PaperBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class PaperBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String createDate;
        //当前用户是否已收藏（>0 已收藏）
        private int isCount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getIsCount() {
            return isCount;
        }

        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }
    }
}
