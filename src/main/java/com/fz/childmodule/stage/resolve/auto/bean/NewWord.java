package com.fz.childmodule.stage.resolve.auto.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * A word the user adds to the new-words book from an answer explanation.
 */
public class NewWord implements IKeep {
    public String word;
    /** The Chinese meaning. */
    public String meaning;
    /** The American phonetic transcription. */
    public String usphonetic;
}
