/*
 * Hot search keyword list; each Word wraps one keyword and can be built directly from a string.
 */
package com.fz.childmodule.justalk.data.javabean;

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
