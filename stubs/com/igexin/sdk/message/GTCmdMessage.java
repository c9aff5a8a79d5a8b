// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// The result of a command; the action says which (10009 set tag, 10006 feedback).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int mAction;

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        mAction = action;
    }
}
