/*
 * Retrofit description of the two GET lookups; each takes its query parameters from a map and
 * returns an Observable of its response type.
 */
package com.fz.childmodule.dubbing.common.copyrightVideo;

import com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe.WaiyansheResponse;
import com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe.bean.Waiyanshe;
import com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya.WawayayaResponse;
import com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya.bean.Wawayaya;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CopyrightVideoRequestApi {

    /**
     * The leading slash makes each path resolve from the host root, dropping any path in the base
     * url.
     */
    @GET("/qupeiyin/media")
    Observable<WaiyansheResponse<Waiyanshe>> fetchMedia(@QueryMap Map<String, String> param);

    @GET("/qupeiyin/course")
    Observable<WawayayaResponse<Wawayaya>> fetchCourse(@QueryMap Map<String, String> param);

}
