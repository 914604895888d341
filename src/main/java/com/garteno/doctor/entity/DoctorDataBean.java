/*
 * Carries a list of doctor entries under data, and each DoctorBean holds only string fields.
 * Setters store what they are given without checking or copying it, so any list or string passed
 * in stays shared with the caller.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

public class DoctorDataBean extends BaseBean {

    private List<DoctorBean> data;

    public List<DoctorBean> getData() {
        return data;
    }

    public void setData(List<DoctorBean> data) {
        this.data = data;
    }

    /**
     * Unlike the department and case report entries, DoctorBean does not implement Serializable,
     * so it cannot go where Java serialization is required.
     */
    public static class DoctorBean {

        private String id;
        private String nickName;
        private String shortZh;
        private String headImgUrlPath;
        private String resume;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getShortZh() {
            return shortZh;
        }

        public void setShortZh(String shortZh) {
            this.shortZh = shortZh;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public void setHeadImgUrlPath(String headImgUrlPath) {
            this.headImgUrlPath = headImgUrlPath;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }
    }
}
