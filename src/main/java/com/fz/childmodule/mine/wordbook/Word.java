package com.fz.childmodule.mine.wordbook;

import com.fz.lib.childbase.data.IKeep;

/**
 * A word in the user's word book: the word, its US phonetic and meaning, and the list state
 * (edit mode lets words be selected for deletion; isLaunch is whether its meaning is shown).
 */
public class Word implements IKeep {
    public String word;
    public String usphonetic;
    public String meaning;

    public boolean isCanSelect;
    public boolean isSelected;
    public boolean isLaunch;

    public String getWord() {
        return word;
    }
}
