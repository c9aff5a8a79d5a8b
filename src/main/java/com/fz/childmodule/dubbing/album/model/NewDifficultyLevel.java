/*
 * Plain key and value string pair, marked with IKeep.
 */
package com.fz.childmodule.dubbing.album.model;

import com.fz.lib.childbase.data.IKeep;

public class NewDifficultyLevel implements IKeep {
    public String key;
    public String value;
}
