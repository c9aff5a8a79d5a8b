/*
 * Holds custom-pronunciation text that TencentGradeEngine turns into JSON with Gson and sends as
 * the reference text with textMode 1.
 */
package com.fz.lib.lib_grade.tencent;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

public class PhoneticText implements IKeep{
    public List<Word> wordList;

    public PhoneticText(List<Word> wordList) {
        this.wordList = wordList;
    }

    public static class Word implements IKeep {
        public String word;
        /**
         * A list of string lists; startPhonetic passes one list that holds a single string.
         */
        public List<List<String>> pron;

        public Word(String word, List<List<String>> pron) {
            this.word = word;
            this.pron = pron;
        }
    }
}
