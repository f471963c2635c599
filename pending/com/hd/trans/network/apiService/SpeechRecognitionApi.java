package com.hd.trans.network.apiService;

import NcmVWbGGJPD.sR$38Ll.DVJYFsBr;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.hd.trans.network.bean.recognition.SpeechReq;
import com.hd.trans.network.bean.recognition.SpeechRes;

public interface SpeechRecognitionApi {
    /**
     * Lives under api/ without the v4 segment used by the other services.
     */
    @POST("api/wav2text")
    DVJYFsBr<SpeechRes> translationText(@Body SpeechReq request);
}
