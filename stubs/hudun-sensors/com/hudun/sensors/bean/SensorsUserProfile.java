// Stand-in for the vendor's Sensors analytics wrapper (com.hudun.sensors, not served): the signed-in user's profile.
package com.hudun.sensors.bean;

public class SensorsUserProfile {
    public String bindEmail;
    public String bindMobile;
    public long createTime;
    public String head_portrait;
    public String lastLoginIp;
    public long lastLoginTime;
    public String nickname;
    public long nowTime;
    public String uid;
    public int user_type;
    public String username;
    public boolean vip;
    public long vipEndTime;
}
