package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.lib.net.bean.FZResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Request of the works feed that the dubbing API does not hold: deleting one's own work.
 */
public interface WorksApi {

    /**
     * Deletes the user's own work: show_id.
     */
    @POST("show/delete")
    Observable<FZResponse> deleteShow(@Body Map<String, String> params);
}
