/*
 * Callbacks for one upload's lifecycle: start, whole-number percent progress, success with the
 * server response, or failure.
 */
package com.fz.lib.trans.upload;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface IUploadListener {

    void onStart();

    void onUploading(int percent);

    void onDone(String key, ResponseInfo info, JSONObject response);

    void onError(ResponseInfo info);
}
