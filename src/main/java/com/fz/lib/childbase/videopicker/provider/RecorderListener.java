package com.fz.lib.childbase.videopicker.provider;

/**
 * 拍摄事件监听
 */

public interface RecorderListener {
    /**
     * 当录像开始的时候
     */
    public void onStart();

    /**
     * 当录像停止的时候
     */
    public void onStop();

    /**
     * 当录像完成的时候
     */
    public void onRecordFinish();

    /**
     * 当录像中暂停时
     */
    public void onPause();

    /**
     * 当录像恢复开始时
     */
    public void onResume();
}
