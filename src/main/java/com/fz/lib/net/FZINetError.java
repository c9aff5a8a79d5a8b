package com.fz.lib.net;

/**
 * 网络API层错误接口
 *
 * @FileName: com.fz.lib.net.FZINetError.java
 */
public interface FZINetError {
    /**
     * Receives only the exception message, which may be null.
     */
    void onError(String message);
}
