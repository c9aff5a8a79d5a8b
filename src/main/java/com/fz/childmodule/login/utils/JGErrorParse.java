/*
 * Turns a numeric status code into a fixed Chinese description through one static switch, with no
 * state and no other calls. The codes fall in bands: negative ones for network and registration
 * failures, 1000s for phone verification results, 2000s for tokens, SDK setup and network, 4000s
 * for parameters, balance and account configuration, 5000 for an unknown server error, 6000s for
 * the login token and 7000s for number pre-fetch.
 */
package com.fz.childmodule.login.utils;

/**
 * error code 详解
 */
public class JGErrorParse {

    /**
     * Returns the text for code; any code without a case, for example 42 or 1012, falls to the
     * default unknown-exception text, so the result is never empty or null.
     */
    public static String getErrorMessage(int code) {
        // The empty start value is always replaced, since every case, including the default,
        // assigns a message before returning.
        String message = "";
        switch (code) {
            // Several texts hold a tab between a short title and an explanatory hint; the whole
            // string, tab included, is returned, so a caller that displays it shows both parts.
            case -997:
                message = "注册失败/登录失败\t（一般是由于没有网络造成的）如果确保设备网络正常，还是一直遇到此问题，则还有另外一个原因：JPush 服务器端拒绝注册。而这个的原因一般是：你当前 App 的 Android 包名以及 AppKey，与你在 Portal 上注册的应用的 Android 包名与 AppKey 不相同";
                break;
            case -996:
                message = "网络连接断开";
                break;
            case -994:
                message = "网络连接超时";
                break;
            case 2016:
                message = "当前网络环境不支持认证";
                break;
            case 4001:
                message = "参数错误。请检查参数，比如是否手机号格式不对";
                break;
            case 4018:
                message = "没有足够的余额";
                break;
            case 5000:
                message = "服务器未知错误";
                break;

            // Not every code is a failure: 1000, 2000, 6000 and 7000 map to success texts, so the
            // returned message alone does not tell success from error.
            case 1000:
                message = "手机号验证一致";
                break;
            case 1001:
                message = "手机号验证不一致";
                break;
            case 1002:
                message = "未知结果";
                break;
            case 1003:
                message = "token失效";
                break;
            case 1004:
                message = "SDK发起认证未开启";
                break;
            case 1005:
                message = "包名和 AppKey 不匹配\t请检查客户端配置的包名与官网对应 Appkey 应用下配置的包名是否一致";
                break;
            case 1006:
                message = "同一号码自然日内认证消耗超过限制";
                break;
            case 1007:
                message = "appKey自然日认证消耗超过限制";
                break;
            case 1008:
                message = "AppKey 非法\t请到官网检查此应用信息中的 appkey，确认无误";
                break;
            case 1009:
                message = "请到官网检查此应用的应用详情；更新应用中集成的极光SDK至最新";
                break;
            case 1010:
                message = "同一号码连续两次提交认证间隔过短";
                break;
            case 1011:
                message = "应用签名错误，检查签名与Portal设置的是否一致";
                break;

            // For 2000, 2007, 2011, 2012 and 2013 the text says the SDK's own result carries the
            // token or exception details, which this lookup never receives.
            case 2000:
                message = "内容为token\t获取token成功";
                break;
            case 2001:
                message = "获取token失败";
                break;
            case 2002:
                message = "SDK初始化失败";
                break;
            case 2003:
                message = "网络连接不通";
                break;
            case 2004:
                message = "极光服务注册失败";
                break;
            case 2005:
                message = "请求超时";
                break;
            case 2006:
                message = "获取应用配置失败";
                break;
            case 2007:
                message = "内容为异常信息\t验证遇到代码异常";
                break;
            case 2008:
                message = "正在获取token中，稍后再试";
                break;
            case 2009:
                message = "正在认证中，稍后再试";
                break;
            case 2010:
                message = "未开启读取手机状态权限";
                break;
            case 2011:
                message = "内容为异常信息\t获取配置时代码异常";
                break;
            case 2012:
                message = "内容为异常信息\t获取token时代码异常";
                break;
            case 2013:
                message = "内容为具体错误原因\t网络发生异常";
                break;
            case 2014:
                message = "请求token时发生内部错误";
                break;

            case 4031:
                message = "不是认证SDK用户";
                break;
            case 4032:
                message = "获取不到用户配置";
                break;
            case 4033:
                message = "不是一键登录用户";
                break;

            case 6000:
                message = "内容为token\t获取loginToken成功";
                break;
            case 6001:
                message = "获取loginToken失败";
                break;
            case 6002:
                message = "用户取消获取loginToken";
                break;
            case 6003:
                message = "UI 资源加载异常\t未正常添加sdk所需的资源文件";
                break;
            case 6004:
                message = "正在登录中，稍后再试";
                break;

            case 7000:
                message = "预取号成功";
                break;
            case 7001:
                message = "预取号失败";
                break;
            case 7002:
                message = "正在预取号中，稍后再试";
                break;
            default:
                message = "未知异常";
        }
        return message;

    }


}
