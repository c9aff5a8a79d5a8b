// Stand-in for Logan (com.dianping.logan, Meituan-Dianping's log store and uploader), not served by Maven.
// The base of the app's log upload task. There is no log file to send here, so running it sends
// nothing.
package com.dianping.logan;

public class SendLogRunnable implements Runnable {
    @Override
    public void run() {
    }
}
