package app.di.profile;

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

public interface ProfileApi {

    /**
     * This call sends the body as application/octet-stream, alongside the parts map, rather than
     * JSON.
     */
    @Vo3U9bJ1Cor("api/v4/changephoto")
    @Afw_amg("Content-Type: application/octet-stream")
    NcmVWbGGJPD.sR$38Ll.DVJYFsBr<UploadImage> changephoto(@A34AWr Map<String, Object> parts, @yto4xR4cUoA QmJoZBmj_2 body);

    /**
     * These calls post JSON bodies, and their replies use code 10000 for success.
     */
    @Vo3U9bJ1Cor("api/v4/memprofile")
    @Afw_amg({"Content-Type: application/json", "Accept: application/json"})
    NcmVWbGGJPD.sR$38Ll.DVJYFsBr<UserInfoApi> getUserInfo(@yto4xR4cUoA QmJoZBmj_2 body);

    @Vo3U9bJ1Cor("api/v4/changebasicinfo")
    @Afw_amg({"Content-Type: application/json", "Accept: application/json"})
    NcmVWbGGJPD.sR$38Ll.DVJYFsBr<ApiEntity> changeBasicInfo(@yto4xR4cUoA QmJoZBmj_2 body);

    @Vo3U9bJ1Cor("api/v4/changenick")
    @Afw_amg({"Content-Type: application/json", "Accept: application/json"})
    NcmVWbGGJPD.sR$38Ll.DVJYFsBr<ApiEntity> changenick(@yto4xR4cUoA QmJoZBmj_2 body);

    @Vo3U9bJ1Cor("api/v4/membasicinfo")
    @Afw_amg({"Content-Type: application/json", "Accept: application/json"})
    NcmVWbGGJPD.sR$38Ll.DVJYFsBr<PersonalInfo> getPersonalInfo(@yto4xR4cUoA QmJoZBmj_2 body);

    /**
     * The only call with no body. Its reply sets the clock offset in AppConfig.
     */
    @$Hyh0Y0PoKug("api/v4/getUTCTime")
    NcmVWbGGJPD.sR$38Ll.DVJYFsBr<UtcTimeEntity> getUTCTime();

}
