package com.hd.rectificationlib.api;

import NcmVWbGGJPD.sR$38Ll.DVJYFsBr;

import QmJoZBmj.QmJoZBmj_2;

import Rk7IF75w5ctl.EdATMP.$Hyh0Y0PoKug;
import Rk7IF75w5ctl.EdATMP.A34AWr;
import Rk7IF75w5ctl.EdATMP.Afw_amg;
import Rk7IF75w5ctl.EdATMP.Vo3U9bJ1Cor;
import Rk7IF75w5ctl.EdATMP.yto4xR4cUoA;

import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UploadImage;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.model.UtcTimeEntity;

import java.util.Map;

/**
 * Every path below is relative, joined to the base url given to BaseRemoteRepository. All calls
 * but getUTCTime declare JSON request and response headers.
 */
public interface ApiService {
    /***
     * 获取用户基本信息
     */
    @Afw_amg({"Content-Type: application/json",
            "Accept: application/json"})
    @Vo3U9bJ1Cor("api/v4/memprofile")
    DVJYFsBr<UserInfoApi> getUserInfo(@yto4xR4cUoA QmJoZBmj_2 identityNumObj);

    /***
     * 个人详细信息
     */
    @Afw_amg({"Content-Type: application/json",
            "Accept: application/json"})
    @Vo3U9bJ1Cor("api/v4/membasicinfo")
    DVJYFsBr<PersonalInfo> getPersonalInfo(@yto4xR4cUoA QmJoZBmj_2 identityNumObj);

    /***
     * 修改基础信息
     */
    @Afw_amg({"Content-Type: application/json",
            "Accept: application/json"})
    @Vo3U9bJ1Cor("api/v4/changebasicinfo")
    DVJYFsBr<ApiEntity> changeBasicInfo(@yto4xR4cUoA QmJoZBmj_2 identityNumObj);

    /***
     * 用户昵称修改
     */
    @Afw_amg({"Content-Type: application/json",
            "Accept: application/json"})
    @Vo3U9bJ1Cor("api/v4/changenick")
    DVJYFsBr<ApiEntity> changenick(@yto4xR4cUoA QmJoZBmj_2 identityNumObj);

    /***
     * 用户头像修改
     */
    @Afw_amg("Content-Type: application/octet-stream")
    @Vo3U9bJ1Cor("api/v4/changephoto")
    DVJYFsBr<UploadImage> changephoto(@A34AWr Map<String, Object> imageBase64,@yto4xR4cUoA QmJoZBmj_2 picData);

    /**
     * Unlike the calls above, this one uses a different request annotation and takes no argument
     * and no header list.
     */
    @$Hyh0Y0PoKug("api/v4/getUTCTime")
    DVJYFsBr<UtcTimeEntity> getUTCTime();
}
