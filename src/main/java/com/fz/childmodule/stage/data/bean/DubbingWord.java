/*
 * Holds a word, its meaning and its usphonetic, all set through the constructor, and renders them
 * by hand as a one-line JSON object string.
 */
package com.fz.childmodule.stage.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
     * Only meaning is URL-encoded as UTF-8, so "a b" becomes "a+b" inside the quotes. word and
     * usphonetic are inserted unchanged. A null meaning makes URLEncoder throw
     * NullPointerException.
     */
    public String getWordJson() throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\"word\":")
                .append("\"").append(word)
                .append("\"")
                .append(",\"meaning\":")
                .append("\"").append(URLEncoder.encode(meaning, "UTF-8"))
                .append("\"")
                .append(",\"usphonetic\":")
                .append("\"").append(usphonetic)
                .append("\"}");
        return stringBuilder.toString();
    }
}
