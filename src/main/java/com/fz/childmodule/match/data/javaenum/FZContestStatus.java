package com.fz.childmodule.match.data.javaenum;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A contest's review state: 0 waiting for review, 1 passed, -1 rejected (see reject_reason).
 */
@IntDef({FZContestStatus.WAITING, FZContestStatus.PASSED, FZContestStatus.REJECTED})
@Retention(RetentionPolicy.SOURCE)
public @interface FZContestStatus {
    int WAITING = 0;
    int PASSED = 1;
    int REJECTED = -1;
}
