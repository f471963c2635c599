package com.hd.trans.network.download;

import NcmVWbGGJPD.sR$38Ll.DVJYFsBr;

import QmJoZBmj.lPIkr_i_2;

import Rk7IF75w5ctl.EdATMP.$Hyh0Y0PoKug;
import Rk7IF75w5ctl.EdATMP.DGi2qf76_2;
import Rk7IF75w5ctl.EdATMP.NcmVWbGGJPD_2;
import Rk7IF75w5ctl.EdATMP.Vo3U9bJ1Cor;
import Rk7IF75w5ctl.EdATMP.yto4xR4cUoA;

import com.hd.trans.network.ParamJson;

public interface DownloadService {

    /**
     * Sends the voice parameters to the fixed relative path api/v4/quicktts.
     */
    @DGi2qf76_2
    @Vo3U9bJ1Cor("api/v4/quicktts")
    DVJYFsBr<lPIkr_i_2> downloadVoice(@yto4xR4cUoA ParamJson.DownloadVoiceParam param);


    /**
     * Has no fixed path; the target comes entirely from the url argument.
     */
    @$Hyh0Y0PoKug
    @DGi2qf76_2
    DVJYFsBr<lPIkr_i_2> downloadApk(@NcmVWbGGJPD_2 String url);

}
