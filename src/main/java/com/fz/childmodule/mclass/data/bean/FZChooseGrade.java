/*
 * Grade label paired with a flag that marks whether it is currently chosen.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZChooseGrade implements IKeep {
    public String grade;
    public boolean isChose;
}
