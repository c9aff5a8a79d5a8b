package com.fz.childmodule.match.data.javaenum;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a contest is ranked: 1 by the system's score, 2 by the teacher's score.
 */
@IntDef({FZContestRankType.SYSTEM, FZContestRankType.TEACHER})
@Retention(RetentionPolicy.SOURCE)
public @interface FZContestRankType {
    int SYSTEM = 1;
    int TEACHER = 2;
}
