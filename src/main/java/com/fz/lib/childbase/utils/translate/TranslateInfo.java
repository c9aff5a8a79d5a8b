package com.fz.lib.childbase.utils.translate;

/**
 * Dictionary entry of a word: its meanings and its US and UK phonetics.
 */
public class TranslateInfo {
    public String word;
    public String meaning;
    public String usphonetic;
    public String ukphonetic;
}
