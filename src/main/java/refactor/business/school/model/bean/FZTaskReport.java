package refactor.business.school.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * Holds a task's report as lists of sentence and word entries, each a single text string; the
 * nested classes are static, so they need no enclosing report.
 */
public class FZTaskReport implements FZBean{
    public String task_id;
    public List<FZSentence> sentences;
    public List<FZWord> words;


    public static class FZSentence implements FZBean{
        public String text;
    }

    public static class FZWord implements FZBean{
        public String text;
    }

}
