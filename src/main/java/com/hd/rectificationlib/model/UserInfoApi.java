/*
 * Basic-user response: the inherited status plus a nested UserInfo with nickname and avatar
 * address, which stays null unless the response filled it.
 */
package com.hd.rectificationlib.model;

/**
 * 用户基本信息
 */
public class UserInfoApi extends ApiEntity {
    private UserInfo userinfo;

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public static class UserInfo {
        private String nickname;
        private String head_portrait;

        public String getNickname() {
            return nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }
    }
}
