package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The words of one textbook unit (group/wordsList); the select-word screen lists them under the
 * unit title, folded until the row is expanded.
 */
public class TextbookWord implements Serializable, IKeep {
    public String unit;
    public List<String> words = new ArrayList<>();
    /** Only kept on the screen, not sent by the server. */
    public transient boolean isExpand;

    public String getUnit() {
        return unit;
    }

    public List<String> getWords() {
        return words;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
