/*
 * Contract for an index entry exposing a title, a presence flag from hasMagic and its
 * IndexMagicInfo.
 */
package com.fz.childmodule.studypark.data.javaimpl;

import com.fz.childmodule.studypark.data.javabean.IndexMagicInfo;
import com.fz.lib.childbase.data.IKeep;

public interface IIndexMagic extends IKeep{
    boolean hasMagic();

    String getTitle();

    IndexMagicInfo getMagicInfo();
}
