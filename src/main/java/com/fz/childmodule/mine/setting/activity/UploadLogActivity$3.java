/*
 * Upload callback bound to one batch of selected logs: each outcome bumps the activity's success
 * or fail count, then reports progress against that batch's size so completion can be checked.
 */
package com.fz.childmodule.mine.setting.activity;

import java.util.List;

public class UploadLogActivity$3 implements UploadLogActivity.UploadCallback {
    public final UploadLogActivity activity;
    public final List logs;

    public UploadLogActivity$3(UploadLogActivity activity, List logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @Override
    public void success() {
        activity.successCount++;
        activity.onUploadProgress(logs.size());
    }

    @Override
    public void fail() {
        activity.failCount++;
        activity.onUploadProgress(logs.size());
    }
}
