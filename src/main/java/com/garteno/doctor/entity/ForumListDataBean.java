/*
 * Response wrapper whose data is a list of forum posts, each with author, text, images, an
 * optional linked paper and its comments. Posts and comments are Serializable, so a post together
 * with its comment list can be put into an Intent or Bundle as a whole. isCount has a setter for
 * changing the favourite state locally. The comment setters let a comment be filled in code,
 * though memberId has no setter and then stays null.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 沟通论坛帖子列表
 */
public class ForumListDataBean extends BaseBean {

    private List<ForumBean> data;

    public List<ForumBean> getData() {
        return data;
    }

    public static class ForumBean implements Serializable {
        private String fiId;
        private String createDate;
        //当前用户是否已收藏（>0 已收藏）
        private int isCount;
        private String nickName;
        private String headImgUrlPath;
        private String content;
        //图片地址，逗号分隔
        private String imageUrl;
        //关联论文
        private String maId;
        private String title;
        private String maContent;
        private String memberId;
        /**
         * Stays null unless it is filled, so check it before iterating or adding to it.
         */
        private List<ForumCommentBean> forumComment;

        public String getFiId() {
            return fiId;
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

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public String getContent() {
            return content;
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

        public String getMemberId() {
            return memberId;
        }

        public List<ForumCommentBean> getForumComment() {
            return forumComment;
        }
    }

    /**
     * Every field starts as null; nickName, content and toNickName can be set in code, memberId
     * cannot.
     */
    public static class ForumCommentBean implements Serializable {
        private String nickName;
        private String memberId;
        private String content;
        private String toNickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }
    }
}
