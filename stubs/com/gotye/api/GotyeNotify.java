// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// A system notification.
package com.gotye.api;

public class GotyeNotify {
    private String mText;

    public String getText() {
        return mText;
    }
}
