package cn.galvetor.fltv.impl;

/**
 * 阿里云OSS上传进度接口回调
 */
public interface ALiYunProgressListener {
    /**
     * 上传进度进度
     * @param progress_num 当前上传进度
     * @param total_num  总计进度
     */
    void onProgress(long progress_num, long total_num);
}
