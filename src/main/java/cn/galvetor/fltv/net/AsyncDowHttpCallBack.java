package cn.galvetor.fltv.net;

/**
 * 异步下载返回
 */
public interface AsyncDowHttpCallBack {
    /**
     * httpCallBack
     *
     * @param statusCode:状态码
     * @param path:文件路径
     */
    void asyncHttpCallBack(int statusCode, String path);
}
