/*
 * Holds one dictionary word entry shown at the head of a subtitle word list: the word, its UK and
 * US phonetics, syllables, meaning, grade, id and an is_add flag, all kept as strings. Plain
 * getters and setters expose the fields, and isAddWord turns the string flag into a boolean that
 * the view holder uses to choose its button label.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoSubtitleHead implements IKeep {
    /**
     * Robust hot-patch hook; when a loaded patch supports a method, PatchProxy routes the call
     * there instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String grade;
    public String id;
    /**
     * String flag, not a boolean; only the exact value "1" counts as added, see isAddWord.
     */
    public String is_add;
    public String meaning;
    public String syllables;
    public String ukphonetic;
    public String usphonetic;
    public String word;

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getIs_add() {
        return is_add;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getSyllables() {
        return syllables;
    }

    public String getUkphonetic() {
        return ukphonetic;
    }

    public String getUsphonetic() {
        return usphonetic;
    }

    public String getWord() {
        return word;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setSyllables(String syllables) {
        this.syllables = syllables;
    }

    public void setUkphonetic(String ukphonetic) {
        this.ukphonetic = ukphonetic;
    }

    public void setUsphonetic(String usphonetic) {
        this.usphonetic = usphonetic;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Returns false for an empty flag and otherwise true only for "1", so "0", "true" or " 1" all
     * read as not added; null also ends as false because "1".equals(null) is false.
     */
    public boolean isAddWord() {
        // When a loaded patch supports this method, its boxed Boolean replaces the check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5379, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (FZUtils.isEmptyString(this.is_add)) {
            return false;
        } else {
            return "1".equals(this.is_add);
        }
    }
}
