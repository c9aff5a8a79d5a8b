/*
 * Row model for the grade list: the display title and whether its row shows the check icon.
 */
package com.fz.childmodule.mine.learnstage;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class SelectGrade implements IKeep {

    public String grade;
    public boolean isSelect;
}
