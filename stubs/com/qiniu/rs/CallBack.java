// Stand-in for the old Qiniu cloud storage Android SDK 6.x (com.qiniu.auth / io / rs), not served by Maven.
// The app's upload callback: progress, success or failure.
package com.qiniu.rs;

public abstract class CallBack {
    public abstract void onProcess(long current, long total);

    public abstract void onSuccess(UploadCallRet ret);

    public abstract void onFailure(CallRet ret);
}
