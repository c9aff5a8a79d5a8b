// Stand-in for JPush (cn.jpush.android, JiGuang push), not served by Maven.
// The result of a tag/alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    private String mAlias;
    private int mErrorCode;
    private int mSequence;

    public String getAlias() {
        return mAlias;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getSequence() {
        return mSequence;
    }

    public void setSequence(int sequence) {
        mSequence = sequence;
    }
}
