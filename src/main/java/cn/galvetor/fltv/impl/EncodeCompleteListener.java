/*
 * Callback that reports whether an encode finished and the resulting path.
 */
package cn.galvetor.fltv.impl;

/**
 * 编码完成回调
 */
public interface EncodeCompleteListener {
    void onComplete(boolean isStatus, String path);
}
