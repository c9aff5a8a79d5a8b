package com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya;

/**
 * Envelope of the Wawayaya copyright-video server: retCode 0 means success, retInfo holds the
 * answer.
 */
public class WawayayaResponse<T> {
    public int retCode = -1;
    public String retMsg;
    public T retInfo;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
