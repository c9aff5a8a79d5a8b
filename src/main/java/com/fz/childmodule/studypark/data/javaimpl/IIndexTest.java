/*
 * Contract for an index test entry: whether one exists and its level as a String.
 */
package com.fz.childmodule.studypark.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

public interface IIndexTest extends IKeep{
    boolean hasTest();

    String getTestLevel();
}
