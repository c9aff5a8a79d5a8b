/*
 * Holds a theme response: type is the numeric string the view model parses into themeType and
 * sends with the contents request, and nature holds the groups whose first child gets preselected.
 */
package com.fz.module.main.ui.poem.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.module.main.data.bean.HomePoemWrapper;

import java.util.List;

public class ThemeNatureEntity implements IKeep {
    public String id;
    public String title;
    public String nature_id;
    public String type;
    public List<HomePoemWrapper.Nature> nature;
}
