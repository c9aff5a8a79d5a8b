// Stand-in for the old Qiniu cloud storage Android SDK 6.x (com.qiniu.auth / io / rs), not served by Maven.
// The result of an upload: the stored file's key and hash.
package com.qiniu.rs;

public class UploadCallRet extends CallRet {
    private final String mKey;
    private final String mHash;

    public UploadCallRet(int statusCode, String response, String key, String hash) {
        super(statusCode, response, null);
        mKey = key;
        mHash = hash;
    }

    public String getKey() {
        return mKey;
    }

    public String getHash() {
        return mHash;
    }
}
