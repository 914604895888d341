/*
 * Wraps one user record under data, which is reachable both as a public field and through getData
 * and setData. UserBean stores profile, account, hospital and department details, all as strings:
 * id fields such as hospitalId, administrativeOneId, administrativeTwoId and positionalId sit
 * beside name fields such as administrativeName and positionalName. Every field has a getter and
 * setter pair that reads and writes that same field with no checks or conversion. Every field
 * except age is also public, so direct access and the accessors always see the same value.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

public class UserDataBean extends BaseBean {
    /**
     * Public as well as wrapped by getData and setData, so code may assign it directly; both
     * routes read and write the same reference.
     */
    public UserBean data;

    public UserBean getData() {
        return data;
    }

    /**
     * Replaces the whole UserBean reference without copying the bean, so later changes made
     * through either reference are visible through both.
     */
    public void setData(UserBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, so fields named like flags, such as isLive, isTeam, isChild,
     * isFinish and isCount, hold whatever text arrives rather than booleans. Code reading them
     * must compare strings and handle null, since no defaults are set.
     */
    public static class UserBean {

        public String createDate;
        public String isLive;
        public String headImgUrlPath;
        public String isChild;
        public String isCount;
        public String isFinish;
        public String id;
        public String pelvadorUserId;
        public String headImgUuid;
        public String isTeam;
        public String positionalName;
        /**
         * Stored exactly as given. Both setToken and direct assignment replace it, and nothing
         * here clears or checks it.
         */
        public String token;
        public String administrativeName;
        public String positionalId;
        public String nickName;
        public String hospitalId;
        public String client;
        public String hasName;
        /**
         * The only private field, so outside code can reach age only through getAge and setAge.
         */
        private String age;
        public String administrativeOneId;
        public String sex;
        public String devType;
        /**
         * hospitalId, administrativeOneId and administrativeTwoId are independent fields, and
         * nothing here keeps them consistent with administrativeName or with each other.
         */
        public String administrativeTwoId;
        public String userPwd;
        public String resume;
        public String mobile;
        public String identityCard;
        public String type;
        public String status;
        public String hiName;
        public String majorName;
        public String educationName;

        /**
         * Returns the raw age text with no conversion to a number, so the caller must parse it and
         * handle null or non-numeric text.
         */
        public String getAge() {
            return age;
        }

        /**
         * Stores the text as given. For example, "abc" is kept unchanged and only causes trouble
         * later if a caller parses it as a number.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public String getPelvadorUserId() {
            return pelvadorUserId;
        }

        public void setPelvadorUserId(String pelvadorUserId) {
            this.pelvadorUserId = pelvadorUserId;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * positionalName and positionalId are set independently, so updating one leaves the other
         * as it was.
         */
        public String getPositionalName() {
            return positionalName;
        }

        public void setPositionalName(String positionalName) {
            this.positionalName = positionalName;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public void setHeadImgUrlPath(String headImgUrlPath) {
            this.headImgUrlPath = headImgUrlPath;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getIsCount() {
            return isCount;
        }

        public void setIsCount(String isCount) {
            this.isCount = isCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The accessors are declared in a different order from the fields, so read the field list
         * above, not this sequence, to see every stored value.
         */
        public String getAdministrativeTwoId() {
            return administrativeTwoId;
        }

        public void setAdministrativeTwoId(String administrativeTwoId) {
            this.administrativeTwoId = administrativeTwoId;
        }

        public String getAdministrativeName() {
            return administrativeName;
        }

        public void setAdministrativeName(String administrativeName) {
            this.administrativeName = administrativeName;
        }

        public String getPositionalId() {
            return positionalId;
        }

        public void setPositionalId(String positionalId) {
            this.positionalId = positionalId;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getHiName() {
            return hiName;
        }

        public void setHiName(String hiName) {
            this.hiName = hiName;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getHasName() {
            return hasName;
        }

        public void setHasName(String hasName) {
            this.hasName = hasName;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public String getAdministrativeOneId() {
            return administrativeOneId;
        }

        public void setAdministrativeOneId(String administrativeOneId) {
            this.administrativeOneId = administrativeOneId;
        }

        public String getHeadImgUuid() {
            return headImgUuid;
        }

        public void setHeadImgUuid(String headImgUuid) {
            this.headImgUuid = headImgUuid;
        }

        public String getIsChild() {
            return isChild;
        }

        public void setIsChild(String isChild) {
            this.isChild = isChild;
        }

        /**
         * Returned as stored with no format checks, so an empty string or null comes back
         * unchanged.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
