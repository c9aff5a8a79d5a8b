/*
 * One text option: a desc string with an int is_correct.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

public class EnChooseCnModel implements IKeep{

    public String desc;
    public int is_correct;
}
