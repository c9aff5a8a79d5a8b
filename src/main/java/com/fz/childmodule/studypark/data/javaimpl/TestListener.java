/*
 * Callbacks for a test run: start, recording start, saving a text result with a resource id, and
 * completion with continue and skip flags.
 */
package com.fz.childmodule.studypark.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

public interface TestListener extends IKeep {
    void onStart(boolean isLast);
    void onStartRecord();
    void saveResult(String text, int resId);
    void onComplete(boolean isContinue, boolean isSkip);
}
