/*
 * Wraps one visit record under data as a VisitDetailBean. All of its fields are private strings,
 * each read and written through a getter and setter pair with no checks. The record mixes personal
 * details (name, mobile, sex, age), ids linking other records (memberId, memberPatientId,
 * doctorId, setMealId, setMealOrderId), state fields, recommendation fields and cancellation
 * fields. Nothing here relates these fields to each other, so the code that fills them must keep
 * them consistent.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

public class VisitDetailDataBean extends BaseBean{

    /**
     * Stays null until setData is called, and getData returns that same reference, not a copy.
     */
    private VisitDetailBean data;

    public VisitDetailBean getData() {
        return data;
    }

    public void setData(VisitDetailBean data) {
        this.data = data;
    }

    /**
     * Unlike PatientCaseReportBean, this class is not Serializable, so a visit cannot be passed
     * where Java serialization is required.
     */
    public static class VisitDetailBean {

        private String id;
        private String memberId;
        private String memberPatientId;
        private String name;
        private String mobile;
        private String sex;
        /**
         * Text like every other field; a value such as "30" stays a string and is never parsed
         * here.
         */
        private String age;
        /**
         * setMealId and setMealOrderId are separate ids, and setting one leaves the other
         * untouched.
         */
        private String setMealId;
        private String orderSn;
        private String doctorId;
        /**
         * state, isState and recommendState are independent fields with no shared logic, so
         * changing one does not affect the others.
         */
        private String state;
        /**
         * seeDate and createDate are plain strings; nothing here parses, validates or compares
         * them.
         */
        private String seeDate;
        /**
         * recommendDoctorId, toRecommendDoctorId and doctorId are three separate ids, and nothing
         * here checks whether they differ or point to existing doctors.
         */
        private String recommendDoctorId;
        private String symptom;
        private String recommendState;
        private String isRecommend;
        private String createDate;
        /**
         * cancelReason and cancelContent are set independently, and both stay null until something
         * assigns them.
         */
        private String cancelReason;
        private String diagnoseResult;
        private String setMealOrderId;
        private String cancelContent;
        private String headUrl;
        private String isState;
        private String toRecommendDoctorId;
        /**
         * A String like the flag-style fields in UserBean, so callers compare text rather than
         * booleans.
         */
        private String isCount;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberPatientId() {
            return memberPatientId;
        }

        public void setMemberPatientId(String memberPatientId) {
            this.memberPatientId = memberPatientId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSetMealId() {
            return setMealId;
        }

        public void setSetMealId(String setMealId) {
            this.setMealId = setMealId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSeeDate() {
            return seeDate;
        }

        public void setSeeDate(String seeDate) {
            this.seeDate = seeDate;
        }

        public String getRecommendDoctorId() {
            return recommendDoctorId;
        }

        public void setRecommendDoctorId(String recommendDoctorId) {
            this.recommendDoctorId = recommendDoctorId;
        }

        public String getSymptom() {
            return symptom;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public String getRecommendState() {
            return recommendState;
        }

        public void setRecommendState(String recommendState) {
            this.recommendState = recommendState;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        /**
         * Returns the stored text unchanged; nothing here trims or formats it.
         */
        public String getDiagnoseResult() {
            return diagnoseResult;
        }

        public void setDiagnoseResult(String diagnoseResult) {
            this.diagnoseResult = diagnoseResult;
        }

        public String getSetMealOrderId() {
            return setMealOrderId;
        }

        public void setSetMealOrderId(String setMealOrderId) {
            this.setMealOrderId = setMealOrderId;
        }

        public String getCancelContent() {
            return cancelContent;
        }

        public void setCancelContent(String cancelContent) {
            this.cancelContent = cancelContent;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getIsState() {
            return isState;
        }

        public void setIsState(String isState) {
            this.isState = isState;
        }

        public String getIsCount() {
            return isCount;
        }

        public void setIsCount(String isCount) {
            this.isCount = isCount;
        }

        public String getToRecommendDoctorId() {
            return toRecommendDoctorId;
        }

        public void setToRecommendDoctorId(String toRecommendDoctorId) {
            this.toRecommendDoctorId = toRecommendDoctorId;
        }
    }

}
