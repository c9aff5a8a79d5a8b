/*
 * Serializable holder for a list of Phonetic entries, each carrying four string fields. It has no
 * behaviour of its own.
 */
package com.fz.childmodule.mclass.ui.task_detail.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FZExplain implements IKeep, Serializable {
    public List<Phonetic> explains;


    @Keep
    public class Phonetic implements IKeep, Serializable {
        public String id;
        public String pronun_pic;
        public String ssound_dict;
        public String brief_content;

    }
}
