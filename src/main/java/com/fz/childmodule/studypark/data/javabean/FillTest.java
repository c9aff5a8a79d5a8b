/*
 * A fill-in test on top of LessonTest. wordList holds the tokens, with blank marking the ones to
 * tap, fillOptionList holds the choices, and correctList holds the expected answers. The
 * constructor keeps the given list references without copying, so later changes to those lists
 * show through the getters.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FillTest extends LessonTest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Word> wordList;
    public List<FillOption> fillOptionList;
    //题目答案错误时的格式是固定的（题目中是什么，正确答案就是什么）
    public List<String> correctList;

    public FillTest(List<Word> wordList, List<FillOption> fillOptionList, List<String> correctList) {
        this.wordList = wordList;
        this.fillOptionList = fillOptionList;
        this.correctList = correctList;
    }

    public List<String> getCorrectList() {
        return correctList;
    }

    public List<FillOption> getFillOptionList() {
        return fillOptionList;
    }

    public List<Word> getWordList() {
        return wordList;
    }

    /**
     * One token of the question; marked and checked start false, and only text and blank are set
     * at construction.
     */
    public static class Word {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public boolean blank;//是否需要点击
        public boolean marked;//是否需要标记出来
        public boolean checked;

        public Word(String text, boolean blank) {
            this.text = text;
            this.blank = blank;
        }

    }
}
