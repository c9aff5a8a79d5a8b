/*
 * Interface of three boolean status checks for a course or book, extending IKeep.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.lib.childbase.data.IKeep;

public interface ICourseStatus extends IKeep {
    boolean isVipBook();

    boolean isLimitedFree();

    boolean isNeedBuy();

}
