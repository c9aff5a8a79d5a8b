/*
 * Holds a new-word count and the added words, each reduced to its text and id.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class FZNewWordNumber implements IKeep {

    public int new_words;
    public List<Word> add_words;

    public static class Word implements IKeep {

        public String word;
        public String id;
    }
}
