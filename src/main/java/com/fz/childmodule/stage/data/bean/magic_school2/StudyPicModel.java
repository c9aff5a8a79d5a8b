/*
 * One study picture given as min and max strings with an int is_correct.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

public class StudyPicModel implements IKeep{

    public String min;
    public String max;
    public int is_correct;
}
