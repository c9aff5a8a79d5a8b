// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// The base of a message's content.
package io.rong.imlib.model;

public abstract class MessageContent {
    private String mExtra;

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }
}
