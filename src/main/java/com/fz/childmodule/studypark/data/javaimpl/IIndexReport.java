/*
 * Contract for an index report summary; hasReport flags presence, and the duration and counts come
 * back as Strings, not numbers.
 */
package com.fz.childmodule.studypark.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

public interface IIndexReport extends IKeep {
    boolean hasReport();

    String getIcon();

    String getStudyDuration();

    String getKnowledgeNum();

    String getDubNum();
}
