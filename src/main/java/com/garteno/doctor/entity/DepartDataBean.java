/*
 * Holds a list of department entries under data, and each DepartBean can hold more DepartBean
 * objects in childDepart, so the list can describe a tree of departments of any depth. Every field
 * is a String or a list. Values are stored and returned by reference, with no checks, copies or
 * parsing, so null, empty or oddly formatted values pass through exactly as given.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DepartDataBean extends BaseBean {

    /**
     * The top-level departments; this stays null until setData is called, so check for null before
     * iterating.
     */
    private List<DepartBean> data;

    public List<DepartBean> getData() {
        return data;
    }

    public void setData(List<DepartBean> data) {
        this.data = data;
    }



    /**
     * Implements Serializable, so writing a department with Java serialization also writes every
     * entry of childDepart recursively. That only succeeds if the list object itself is
     * serializable.
     */
    public static class DepartBean implements Serializable{

        private String description;
        private String id;
        private String hospitaId;
        private String name;
        private String state;
        private String isdel;
        private String createDate;
        /**
         * Child departments of the same type. A leaf may carry either null or an empty list here,
         * so code that walks the tree must handle both.
         */
        private List<DepartBean> childDepart;
        private String hospitalAdministrativeFirstId;


        public String getHospitalAdministrativeFirstId() {return hospitalAdministrativeFirstId;}

        public void setHospitalAdministrativeFirstId(String hospitalAdministrativeFirstId) {
            this.hospitalAdministrativeFirstId = hospitalAdministrativeFirstId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<DepartBean> getChildDepart() {
            return childDepart;
        }

        public void setChildDepart(List<DepartBean> childDepart) {
            this.childDepart = childDepart;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHospitaId() {
            return hospitaId;
        }

        public void setHospitaId(String hospitaId) {
            this.hospitaId = hospitaId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }


    }

}
