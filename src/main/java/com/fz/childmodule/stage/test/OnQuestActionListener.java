/*
 * Callback a question screen uses to report an upload, completion, or moving on.
 */
package com.fz.childmodule.stage.test;

import com.fz.childmodule.stage.service.data.QuestUploadBean;

public interface OnQuestActionListener {
    void onQuestUpload(QuestUploadBean questUploadBean);

    void onComplete(boolean complete);

    void onQuestNext();

}
