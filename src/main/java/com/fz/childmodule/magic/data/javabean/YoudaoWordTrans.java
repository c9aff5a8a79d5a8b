/*
 * Word, phonetic and meaning strings, referenced by a deprecated field of WordPks.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class YoudaoWordTrans implements IKeep {
    public String word;
    public String usphonetic;

    public String meaning;
}
