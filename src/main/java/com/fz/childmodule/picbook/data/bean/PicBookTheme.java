/*
 * Holds a list of PicBookThemeItem entries under illustrationThemeLists.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class PicBookTheme implements IKeep {

    public List<PicBookThemeItem> illustrationThemeLists;
}
