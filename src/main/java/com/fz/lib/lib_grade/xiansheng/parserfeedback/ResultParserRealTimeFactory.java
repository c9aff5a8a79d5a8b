/*
 * Picks a real-time result parser by evaluation type. Each call for "cn.pred.score" returns a new
 * CnPredRealTimeResultParser, and any other type is rejected.
 */
package com.fz.lib.lib_grade.xiansheng.parserfeedback;

import com.fz.lib.lib_grade.xiansheng.parser.IResultParser;

/**
 * 根据evaluationType创建对应的解析器
 */
public class ResultParserRealTimeFactory {
    public static IResultParser createParser(String evaluationType) throws IllegalArgumentException {
        // A null evaluationType throws NullPointerException from the string switch, not
        // IllegalArgumentException.
        switch (evaluationType) {
            case "cn.pred.score":
                return new CnPredRealTimeResultParser();
            default:
                throw new IllegalArgumentException("类型错误！");
        }
    }
}
