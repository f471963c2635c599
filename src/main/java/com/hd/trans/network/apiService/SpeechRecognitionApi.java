/*
 * Posts a SpeechReq, serialized by the Retrofit converter, to the wav2text path and emits the
 * parsed SpeechRes once the subscribed call completes.
 */
package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.hd.trans.network.bean.recognition.SpeechReq;
import com.hd.trans.network.bean.recognition.SpeechRes;

public interface SpeechRecognitionApi {
    @POST("api/wav2text")
    Observable<SpeechRes> translationText(@Body SpeechReq request);
}
