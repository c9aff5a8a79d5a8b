/*
 * A grade name together with its selected flag, which starts false.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZGradeSelct  implements IKeep{
    public  String GradeName;
    public boolean isSelct;
}
