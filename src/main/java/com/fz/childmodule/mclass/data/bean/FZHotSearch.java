/*
 * A list of hot search keywords; the only constructor of Word takes the keyword.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZHotSearch implements IKeep {
    public List<Word> list;


    public static class Word implements IKeep {
        public String keyword;

        public Word(String keyword) {
            this.keyword = keyword;
        }

    }
}
