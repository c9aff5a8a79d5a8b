/*
 * Holds one sentence's English and Chinese subtitle, its overall score, and a score for each word
 * in the nested WordScore list.
 */
package refactor.business.dub.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZDubReportCard implements Serializable, FZBean {

    public String srtEn;             //英文
    public String srtCn;             //中文
    public int score;
    public List<WordScore> wordScores;

    public static class WordScore implements Serializable, FZBean {
        public String word;
        public int score;
    }
}
