package com.fz.childmodule.mclass.ui.task_detail.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * A word the student adds to the word book from the correct-sound report.
 */
public class NewWord implements IKeep {
    public String word;
    /** The Chinese meaning. */
    public String meaning;
    /** The American phonetic transcription. */
    public String usphonetic;
}
