/*
 * Retrofit interface with a single GET call to the aliNlsCloudToken path, returned as an RxJava
 * Observable of the response-wrapped token bean.
 */
package com.fz.childmodule.mclass.util.translate;

import com.fz.childmodule.mclass.data.bean.FZAliSpeechRecognitionBean;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface FZMyTranslateRequestApi {
    /**
     * 获取阿里的语音识别 token
     */
    @GET("/aifop/aliNlsCloudToken")
    Observable<FZResponse<FZAliSpeechRecognitionBean>> getAliNlsToken();
}
