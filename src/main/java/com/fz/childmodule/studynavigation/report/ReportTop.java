/*
 * Wraps a single Report, passed to the constructor and returned by getReport; the field is public,
 * so callers can also read or replace it directly.
 */
package com.fz.childmodule.studynavigation.report;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ReportTop {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Report report;

    public ReportTop(Report report) {
        this.report = report;
    }

    public Report getReport() {
        return report;
    }
}
