/*
 * Chooses the IResultParser for a command type string and creates a new instance on each call.
 * Both en.sent.score and en.sent.rec map to SentenceResultParser. An unrecognised string throws
 * IllegalArgumentException, and a null one throws NullPointerException from the string switch.
 */
package com.fz.lib.lib_grade.chisheng.parser;

public class ResultParserFactory {
    public static IResultParser createParser(String cmdType) throws IllegalArgumentException{
        switch (cmdType){
            case "en.word.score":
                return new WordResultParser();
            case "en.pred.exam":
                return new ParagraphResultParser();
            case "en.sent.score":
            case "en.sent.rec":
                return new SentenceResultParser();
            case "en.alpha.score":
                return new PhoneticResultParser();
            case "en.sent.recscore":
                return new AiResultParser();
            default:
                throw new IllegalArgumentException("类型错误！");
        }
    }
}
