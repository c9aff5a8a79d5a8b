/*
 * Holds a word-lookup response with its error code, queried word and basic data, and turns it into
 * an FZMyTranslateBean whose meaning and phonetic fields fall back to empty strings.
 */
package com.fz.childmodule.mclass.util.translate;

import com.fz.childmodule.mclass.data.bean.FZMyTranslateBean;
import com.fz.lib.childbase.data.IKeep;

import java.util.List;

//单词翻译的请求response
public class FZYouDaoBean implements IKeep{
    public int errorCode;//错误代码
    public String query;//查询的单词
    public YouDaoBasic basic;//含义、音标一类的解释词汇

    public class YouDaoBasic implements IKeep{
        public String phonetic;//音标
        public List<String> explains;//词义
    }

    /**
     * Adds a newline after every meaning, so two meanings "a" and "b" give "a\nb\n" with a
     * trailing newline; a missing basic block or an empty or null list gives "".
     */
    public String getExplains() {
        if (basic != null && basic.explains != null && basic.explains.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String explain : basic.explains) {
                stringBuffer.append(explain + "\n");
            }
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * The result's meaning and usphonetic are never null, while word copies query as is and may be
     * null.
     */
    public FZMyTranslateBean getMyTranslateBean() {
        FZMyTranslateBean myTranslateBean = new FZMyTranslateBean();
        myTranslateBean.word = query;
        myTranslateBean.meaning = getExplains();
        myTranslateBean.usphonetic = getPhonetic();
        return myTranslateBean;
    }

    public String getPhonetic() {
        if (basic != null && basic.phonetic != null) {
            return basic.phonetic;
        }
        return "";
    }
}
