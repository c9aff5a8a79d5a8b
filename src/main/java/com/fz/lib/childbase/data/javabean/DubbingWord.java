/*
 * Serializable holder of one word with its meaning and US phonetic text, which can write itself
 * out as a small one-object JSON string.
 */
package com.fz.lib.childbase.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Keep
public class DubbingWord implements IKeep, Serializable {
    public String word;
    public String meaning;
    public String usphonetic;

    public DubbingWord(String word, String meaning, String usphonetic) {
        this.word = word;
        this.meaning = meaning;
        this.usphonetic = usphonetic;
    }

    /**
     * Builds the JSON by string concatenation. Only meaning goes through URLEncoder with UTF-8, so
     * a space becomes + and non-ASCII text becomes %XX escapes. Word and usphonetic are inserted
     * unchanged.
     */
    public String getWordJson() throws UnsupportedEncodingException {
        return "{\"word\":\"" + word + "\"," + "\"meaning\":\"" + URLEncoder.encode(meaning, "UTF-8") + "\"," + "\"usphonetic\":\"" + usphonetic + "\"}";
    }
}
