/*
 * Personal-details response: the inherited status plus a nested BasicInfo; getBasicinfo returns
 * null unless the response filled that field.
 */
package com.hd.rectificationlib.model;

/**
 * 个人详细信息
 */
public class PersonalInfo extends ApiEntity {
    private BasicInfo basicinfo;

    public BasicInfo getBasicinfo() {
        return basicinfo;
    }

    public static class BasicInfo {
        /** 1 男，其他 女 */
        private int gender;
        /** yyyy-MM-dd */
        private String birthday;

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
