// Stand-in for Logan (com.dianping.logan, Meituan-Dianping's log store and uploader), not served by Maven.
// Status reports of the log store (command and code).
package com.dianping.logan;

public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}
