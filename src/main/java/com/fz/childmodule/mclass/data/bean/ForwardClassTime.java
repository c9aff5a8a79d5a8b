/*
 * Identifiers for jumping to a class lesson: material, grade, book, institute and unit.
 */
package com.fz.childmodule.mclass.data.bean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;

public class ForwardClassTime implements IKeep{
    public String materialId;
    public String gradeId;
    public String bookId;
    public String instituteId;
    public String unitId;

    /**
     * instituteId is not checked, so an entry where only that id is empty still counts as valid.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(materialId) || TextUtils.isEmpty(gradeId) || TextUtils.isEmpty(bookId) || TextUtils.isEmpty(unitId);
    }
}
