/*
 * Study report figures for the index, all stored as strings; only the duration is converted, from
 * seconds to minutes.
 */
package com.fz.childmodule.studypark.data.javabean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;

public class IndexReportInfo implements IKeep {
    public String studyDuration;
    public String knowledgeAmount;
    public String excellentShows;

    public String getStudyDurationInMin() {
        if (TextUtils.isEmpty(studyDuration)) {
            return "";
        }
        try {
            int sec = Integer.parseInt(studyDuration);
            // Rounds seconds up to whole minutes: 125 gives 1 + 2 = 3 and 120 gives 0 + 2 = 2;
            // empty input gives "", and text that is not a number is returned unchanged.
            int min = sec % 60 == 0 ? 0 : 1;
            min += sec / 60;
            return String.valueOf(min);
        } catch (Exception e) {
            return studyDuration;
        }
    }
}
