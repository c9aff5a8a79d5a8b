// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// The SDK's log reporter. Its server can't be reached from here: the settings are kept, and the
// messages are only written to the local log.
package com.xs.utils;

import com.core.entity.ServiceConfigEntity;

public class UploadLoggerLightUtils {
    private static final String TAG = "UploadLoggerLight";
    private static UploadLoggerLightUtils sInstance;

    private final String mAppKey;
    private final String mDeviceId;
    private String mWarrantId;
    private String mUserId;
    private ServiceConfigEntity mServiceConfigEntity;

    private UploadLoggerLightUtils(String appKey, String deviceId, String warrantId) {
        mAppKey = appKey;
        mDeviceId = deviceId;
        mWarrantId = warrantId;
    }

    public static synchronized UploadLoggerLightUtils newInstance(String appKey, String deviceId, String warrantId) {
        sInstance = new UploadLoggerLightUtils(appKey, deviceId, warrantId);
        return sInstance;
    }

    /** The reporter made by newInstance, or null before that. */
    public static synchronized UploadLoggerLightUtils getInstance() {
        return sInstance;
    }

    public void setWarrantId(String warrantId) {
        mWarrantId = warrantId;
    }

    public void setUsertId(String userId) {
        mUserId = userId;
    }

    public ServiceConfigEntity getServiceConfigEntity() {
        return mServiceConfigEntity;
    }

    public void setServiceConfigEntity(ServiceConfigEntity serviceConfigEntity) {
        mServiceConfigEntity = serviceConfigEntity;
    }

    /** Crash logs are uploaded automatically only when the server config says so (first value 1). */
    public boolean isAutoUploadCrash() {
        return mServiceConfigEntity != null && mServiceConfigEntity.sdk != null && mServiceConfigEntity.sdk.firstValue == 1;
    }

    public void sendRoutResultMsg(String url, String result) {
        LocalLog.d(TAG, "route result " + url + ": " + result);
    }

    public void sendRouteErrMsg(String url, String error) {
        LocalLog.d(TAG, "route error " + url + ": " + error);
    }

    public void sendTaskIdMsg(String message) {
        LocalLog.d(TAG, "task id " + message);
    }
}
