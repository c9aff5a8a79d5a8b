/*
 * Contract for turning reference text into Words with optional custom phonemes.
 */
package com.fz.lib.lib_grade.parser;

import androidx.annotation.NonNull;

import java.util.List;

public interface IPhonemeParser {
    boolean isHaveCustomPhoneme(@NonNull String text);

    List<Word> parserWordList(@NonNull String text);

    class Word {
        public Word(String word, List<List<String>> phoneme) {
            this.word = word;
            this.phoneme = phoneme;
        }

        public  String word;
        /**
         * DefaultPhonemeParser gives one inner list here, or null for plain text.
         */
        public  List<List<String>> phoneme;


    }
}
