/*
 * Response wrapper for one page of collected forum posts. data holds the rows and a page count,
 * and each row carries the author's avatar and nickname, the post text, date and images, plus
 * maId, title and maContent for a linked paper. All fields have getters only.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 收藏的论坛帖子（分页）
 */
public class ForumCollectDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ForumCollectBean> rows;
        /**
         * The page count is text; parse it before comparing it with a page number.
         */
        private String pages;

        public List<ForumCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ForumCollectBean {
        private String headImgUrlPath;
        private String content;
        private String nickName;
        private String createDate;
        private String imageUrl;
        /**
         * maId, title and maContent mirror the fields of the same names in
         * ForumListDataBean.ForumBean.
         */
        private String maId;
        private String title;
        private String maContent;

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMaId() {
            return maId;
        }

        public String getTitle() {
            return title;
        }

        public String getMaContent() {
            return maContent;
        }
    }
}
