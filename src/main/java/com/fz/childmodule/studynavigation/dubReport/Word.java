package com.fz.childmodule.studynavigation.dubReport;

/**
 * A word added to the user's word book from a report: the list is sent as JSON, so the field
 * names are the ones the server reads.
 */
public class Word {
    public String word;
    public String meaning;
    public String usphonetic;
}
