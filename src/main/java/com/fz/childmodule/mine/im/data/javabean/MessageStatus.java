/*
 * Bit set of per-message states, mirrored into three booleans that the constructor decodes and
 * each setter keeps in step with flag.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;

@Keep
public class MessageStatus {

    public static final int READ = 1;
    public static final int LISTENED = 2;
    public static final int DOWNLOADED = 4;
    public int flag = 0;
    public boolean isRead = false;
    public boolean isListened = false;
    public boolean isDownload = false;

    /**
     * Decodes each bit on its own, e.g. flag 5 gives isRead and isDownload true and isListened
     * false.
     */
    public MessageStatus(int flag) {
        this.flag = flag;
        isRead = (flag & READ) == READ;
        isListened = (flag & LISTENED) == LISTENED;
        isDownload = (flag & DOWNLOADED) == DOWNLOADED;
    }

    public int getFlag() {
        return flag;
    }

    public void setRead() {
        // OR only adds the bit, so calling a setter twice leaves flag unchanged; no method clears
        // a bit.
        this.flag = flag | READ;
        isRead = true;
    }

    public void setListened() {
        this.flag = flag | LISTENED;
        isListened = true;
    }

    public void setDownload() {
        this.flag = flag | DOWNLOADED;
        isDownload = true;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isListened() {
        return isListened;
    }

    public boolean isDownload() {
        return isDownload;
    }

}
