/*
 * Maps a grading type key to the parser that understands that response shape. A string switch
 * first turns the key into a small index, and a second switch then picks the parser, so several
 * keys can share one parser. An unknown key raises IllegalArgumentException.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ResultParserFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IResultParser createParser(String type) throws IllegalArgumentException {
        // The method is static, so PatchProxy gets a null target; a loaded Robust patch returns
        // its parser here instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 29473, new Class[]{String.class}, IResultParser.class);
        if (proxy.isSupported) {
            return (IResultParser) proxy.result;
        }
        // Indexes 0 and 1 share WordResultParser, and 5 and 6 share SentenceResultParser; -1 marks
        // an unrecognised key.
        byte index;
        // A null type makes this string switch throw NullPointerException, not the
        // IllegalArgumentException below.
        switch (type) {
            case "en.alpha.score":
                index = 2;
                break;
            case "en.pqan.score":
                index = 4;
                break;
            case "en.pcha.score":
                index = 9;
                break;
            case "en.pred.score":
                index = 3;
                break;
            case "en.word_kid.score":
                index = 1;
                break;
            case "cn.pred.score":
                index = 8;
                break;
            case "en.word.score":
                index = 0;
                break;
            case "en.sent.score":
                index = 5;
                break;
            case "en.sent_kid.score":
                index = 6;
                break;
            case "cn.sent.score":
                index = 7;
                break;
            default:
                index = -1;
                break;
        }
        // For example, en.sent_kid.score gives 6, which falls through to case 5 and returns a
        // SentenceResultParser.
        switch(index) {
            case 0:
            case 1:
                return new WordResultParser();
            case 2:
                return new PhoneticResultParser();
            case 3:
                return new ParagraphResultParser();
            case 4:
                return new QaResultParser();
            case 5:
            case 6:
                return new SentenceResultParser();
            case 7:
                return new ChineseSentenceResultParser();
            case 8:
                return new ChineseParagraphResultParser();
            case 9:
                return new LmResultParser();
            default:
                // Reached only for index -1; the message says the type is wrong.
                throw new IllegalArgumentException("类型错误！");
        }
    }
}
