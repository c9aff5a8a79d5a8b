package cn.galvetor.fltv.impl;

/**
 * 阿里云OSS上传完成接口回调
 */
public interface ALiYunCompleteListener {
    
    /**
     * 上传完成回调
     * @param isSuccess 上传成功失败 成功true
     * @param fileUrl 上传成功绝对路径
     */
    void onComplete(boolean isSuccess, String fileUrl);
}
