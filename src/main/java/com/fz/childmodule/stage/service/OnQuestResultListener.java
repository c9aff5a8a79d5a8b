/*
 * Reports quest progress by position and delivers upload records with a success flag.
 */
package com.fz.childmodule.stage.service;

import com.fz.childmodule.stage.service.data.QuestUploadBean;

import java.util.List;

public interface OnQuestResultListener {
    void onProgress(int position);

    void onResultListener(List<QuestUploadBean> data, boolean isSuccess);
}
