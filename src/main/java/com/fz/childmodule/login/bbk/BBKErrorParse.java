/*
 * Turns a response state code, given as a string or an int, into a readable message for the
 * sign-in log lines. The string form parses the code and delegates to the int form.
 */
package com.fz.childmodule.login.bbk;

public class BBKErrorParse {
    /**
     * Any parse failure, such as "abc" or null, is caught and gives "未知错误" plus the raw text, for
     * example "未知错误abc".
     */
    public static String getErrorMessage(String code) {
        try {
            int intCode = Integer.parseInt(code);
            return getErrorMessage(intCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "未知错误" + code;
        }
    }

    /**
     * Codes fall into the 0, 1 and 1000 to 1999 group, the 4000 to 4999 group and the 5000 group;
     * for example 1003 returns the expired access token message.
     */
    public static String getErrorMessage(int code) {
        switch (code) {
            case 0:
                return "成功";
            case 1000:
                return "缺少参数 或 参数错误";
            case 1001:
                return "client_id 或 client_key 错误或不存在";
            case 1002:
                return "回调地址不合法";
            case 1003:
                return "access token过期";
            case 1004:
                return "refresh toke 过期 或 用户取消授权，请重新获取授权";
            case 1005:
                return "	code过期，code是一次使用权限，且10分钟过期";
            case 1006:
                return "应用包名与clientId不匹配";
            case 1007:
                return "应用未通过审核";
            case 1008:
                return "申请的权限不存在";
            case 1009:
                return "code和clientId不匹配";
            case 1:
                return "未知错误";
            case 1999:
                return "请求个人中心数据失败";

            case 4000:
                return "请求参数异常";
            case 4001:
                return "授权失败";
            case 4002:
                return "未知请求类型";
            case 4003:
                return "未注册应用，请在BBK开发平台中注册";
            case 4004:
                return "登陆失败";
            case 4005:
                return "请检查clientId和clientKey是否正确";
            case 4999:
                return "未知错误";

            case 5000:
                return "当前个人中心版本不支持，需要升级到最新个人中心版本";
            case 5001:
                return "No network";
            case 5002:
                return "未绑定服务，请查看绑定服务";
            // Unlisted codes keep their number in the text, so 42 gives "未知错误42".
            default:
                return "未知错误" + code;
        }
    }
}
