/*
 * Holds a list of patient case report entries under data. Each PatientCaseReportBean ties a report
 * to memberId and memberPatientId and carries reportTypeId, an image URL and three date strings.
 * Each entry is Serializable, so it can be written with Java serialization. All values are plain
 * strings, stored by reference with no parsing or validation.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PatientCaseReportListDataBean extends BaseBean {

    private List<PatientCaseReportBean> data;

    public List<PatientCaseReportBean> getData() {
        return data;
    }

    public void setData(List<PatientCaseReportBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so the bean serializes without extra work. If a field were changed
     * to a type that is not serializable, Java serialization would throw NotSerializableException
     * when writing an entry.
     */
    public static class PatientCaseReportBean implements Serializable{

        private String id;
        private String memberId;
        private String memberPatientId;
        private String reportTypeId;
        /**
         * examineDate, newCreateDate and createDate are kept as strings, and nothing here parses
         * or compares them, so the caller must do any date ordering or formatting.
         */
        private String examineDate;
        private String imageUrl;
        private String newCreateDate;
        private String createDate;
        private String shortZh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getNewCreateDate() {
            return newCreateDate;
        }

        public void setNewCreateDate(String newCreateDate) {
            this.newCreateDate = newCreateDate;
        }

        public String getShortZh() {
            return shortZh;
        }

        public void setShortZh(String shortZh) {
            this.shortZh = shortZh;
        }

        public String getExamineDate() {
            return examineDate;
        }

        public void setExamineDate(String examineDate) {
            this.examineDate = examineDate;
        }

        public String getReportTypeId() {
            return reportTypeId;
        }

        public void setReportTypeId(String reportTypeId) {
            this.reportTypeId = reportTypeId;
        }

        public String getMemberPatientId() {
            return memberPatientId;
        }

        public void setMemberPatientId(String memberPatientId) {
            this.memberPatientId = memberPatientId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
