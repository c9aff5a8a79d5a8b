/*
 * Carries one error report: user, device, platform and version details together with the error
 * content and module.
 */
package cn.galvetor.fltv.bugcollect;

import com.alibaba.fastjson.annotation.JSONField;

public class MyBugBean {
    public String sid;
    public String uid;    //用户ID
    public String content;     //错误内容
    public String logger;     //模块名
    public String type;
    public String username;   //姓名
    public String sku;     //产品型号
    public String time;     //时间戳
    public String device;     //设备ID
    public String platform;     //平台
    public String version;    //版本名称
    public String tele;    //手机号
    public String module;

    /**
     * This field and the four below are written by fastjson under hyphenated keys such as
     * log-level, since a Java name cannot contain a hyphen.
     */
    @JSONField(name = "log-level")
    public String loglevel;

    @JSONField(name = "error-code")
    public String errorcode ;

    @JSONField(name = "user-agent")
    public String useragent;

    @JSONField(name = "request-url")
    public String requesturl;

    @JSONField(name = "request-query")
    public String requestquery;
}
