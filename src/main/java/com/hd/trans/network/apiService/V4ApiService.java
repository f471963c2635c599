package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.hd.trans.network.bean.TaskResultResponse;
import com.hd.trans.network.bean.textToVoice.Text2VoiceResponse;
import com.hd.trans.network.bean.wavToLip.Wav2LipResponse;

// V4 api服务，用来处理v4 新接口
public interface V4ApiService {
    // 文字转语音
    @POST("api/v4/sub/ae-task/mac/text-to-voice")
    Observable<Text2VoiceResponse> textToVoice(@Body RequestBody request);
    // 音频转数字人
    @POST("api/v4/sub/ae-task/wav-to-lip")
    Observable<Wav2LipResponse> wavToLip(@Body RequestBody request);
    // 通用 查询任务结果
    @POST("api/v4/sub/ae-task/result")
    Observable<TaskResultResponse> queryTask(@Body RequestBody request);
}
