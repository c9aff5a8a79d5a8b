package com.fz.lib.trans.upload;

import java.util.Map;

/**
 * 七牛上传信息
 */
public class QiNiuUploadInfo<T> {

    /**
     * 七牛SDK上传文件需要的参数
     * 1.必填 数据源data：String类型表示上传的文件路径；File类型表示上传的文件；byte[]则表示上传的文件二进制数据
     * 2.必填 文件名称key
     * 3.必填 上传凭证token
     * 4.流程 [可选]上传参数params
     * 5.流程 [可选]文件类型mime-type
     * 6.流程 [可选]是否校验crc
     */
    public T data;
    /**
     * Object key stored on Qiniu; passed unchanged to UploadManager.put.
     */
    public String key;
    public String token;
    public Map<String, String> params;
    public String mimeType;
    /**
     * Defaults to false, so no CRC check unless set before upload().
     */
    public boolean checkCrc = false;

    public QiNiuUploadInfo(T data, String key, String token) {
        this.data = data;
        this.key = key;
        this.token = token;
    }
}
