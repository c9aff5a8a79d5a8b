/*
 * Holds a list of phonetic explanations, each with an id, brief text, an audio reference and a
 * picture of the US phonetic.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

@Keep
public class FZExplain implements IKeep{

    public List<Phonetic> explains;

    /**
     * A non-static inner class, so each Phonetic instance is tied to an enclosing FZExplain
     * instance.
     */
    public class Phonetic implements IKeep{
        public String id;
        public String brief_content;
        public String ssound_dict;//音频
        public String pronun_pic;//图片美式音标
    }
}
