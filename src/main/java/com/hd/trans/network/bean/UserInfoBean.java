/*
 * Holds a user's token, name, avatar and uid as four strings, settable through the constructor or
 * setters. It implements Parcelable so Android can pass it between components: writeToParcel
 * writes the four strings in a fixed order, the Parcel constructor reads them back in that same
 * order, and CREATOR is what the platform calls to rebuild instances and arrays.
 */
package com.hd.trans.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User实体类
 */
public class UserInfoBean implements Parcelable {

    /**
     * All four fields are plain strings and may be null; Parcel's writeString and readString carry
     * null through.
     */
    private String usertoken;//用户token
    private String username;//用户名
    private String headPortrait;//用户头像
    private String uid;

    public UserInfoBean(String usertoken, String username, String headPortrait, String uid) {
        this.usertoken = usertoken;
        this.username = username;
        this.headPortrait = headPortrait;
        this.uid = uid;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    @Override
    public String toString() {
        // Includes the user token, so this output contains the token value.
        return "UserInfoBean{" +
                "usertoken='" + usertoken + '\'' +
                ", username='" + username + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", uid=" + uid +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order is token, name, avatar, uid; the Parcel constructor must read in exactly
        // this order, or values land in the wrong fields, since a Parcel keeps no field names.
        dest.writeString(this.usertoken);
        dest.writeString(this.username);
        dest.writeString(this.headPortrait);
        dest.writeString(this.uid);

    }

    /**
     * Reads the four strings in the order writeToParcel wrote them.
     */
    public UserInfoBean(Parcel in) {
        this.usertoken = in.readString();
        this.username = in.readString();
        this.headPortrait = in.readString();
        this.uid = in.readString();

    }

    /**
     * Parcelable classes must expose a public static CREATOR; Android finds it by that name when
     * it unpacks a Parcel.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of the given size with every element null.
            return new UserInfoBean[size];
        }
    };
}
