/*
 * Logan's protocol-status callback, which reports each command and its code through FZLogger.info
 * to logcat.
 */
package com.fz.lib.logger;

import com.dianping.logan.OnLoganProtocolStatus;

public final class FZLogger$3 implements OnLoganProtocolStatus {

    public FZLogger$3() {
        super();
    }

    @Override
    public void loganProtocolStatus(String cmd, int code) {
        FZLogger.info("clogan > cmd : " + cmd + " | code : " + code);
    }
}
