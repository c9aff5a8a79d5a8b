/*
 * Holds a list of Phonetic entries, each only four public string fields, with no behaviour of its
 * own.
 */
package com.fz.childmodule.studynavigation.dubReport;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

@Keep
public class FZExplain implements IKeep {
    public List<Phonetic> explains;

    public class Phonetic implements IKeep {
        public String ssound_dict;
        public String brief_content;
        public String id;
        public String pronun_pic;
    }
}
