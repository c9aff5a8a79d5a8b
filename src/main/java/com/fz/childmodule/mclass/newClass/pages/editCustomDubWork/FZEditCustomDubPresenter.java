package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter of the custom dub editor. Each press on the record button records one sentence into a
 * local file; saving uploads the recordings that are still local and then opens the publish page.
 */
public class FZEditCustomDubPresenter extends FZBasePresenter implements FZEditCustomDubContract.Presenter {
    /**
     * Recordings shorter than this many seconds are dropped.
     */
    public static final int MIN_RECORD_SECONDS = 1;

    public FZEditCustomDubContract.View view;
    public ArrayList<FZCustomDubWorkItem> workItems = new ArrayList<>();
    public String recordingPath;
    public boolean saving;

    public FZEditCustomDubPresenter(FZEditCustomDubContract.View view) {
        this(view, null);
    }

    /**
     * Starts with the sentences of an earlier edit, e.g. when the publish page sends the user back.
     */
    public FZEditCustomDubPresenter(FZEditCustomDubContract.View view, ArrayList<FZCustomDubWorkItem> items) {
        this.view = view;
        if (items != null) {
            workItems.addAll(items);
        }
    }

    @Override
    public ArrayList<FZCustomDubWorkItem> getWorkItems() {
        return workItems;
    }

    /**
     * The delete button of a row: the sentence leaves the list and its local recording is removed.
     */
    @Override
    public void selectItem(FZCustomDubWorkItem item) {
        if (item == null || !workItems.remove(item)) {
            return;
        }
        if (!TextUtils.isEmpty(item.audio_path_local)) {
            new File(item.audio_path_local).delete();
        }
        renumber();
        view.showWorkItems(workItems);
    }

    @Override
    public void startRecording() {
        FZUtils.makeDirs(IFileConstants.APP_TEMP_DIR);
        recordingPath = IFileConstants.APP_TEMP_DIR + "/custom_dub_" + System.currentTimeMillis() + ".aac";
        if (!AudioFileManager.getInstance().startRecording(recordingPath, false)) {
            FZLogger.error("FZEditCustomDubPresenter", "startRecording failed: " + recordingPath);
            recordingPath = null;
            view.showToast("录音失败，请重试");
        }
    }

    /**
     * Ends the recording; one that lasted long enough becomes a new sentence at the end of the list.
     */
    @Override
    public void stopRecording() {
        if (recordingPath == null) {
            return;
        }
        AudioFileManager.getInstance().stopRecording();
        int seconds = AudioFileManager.getInstance().getRecordSeconds();
        String path = recordingPath;
        recordingPath = null;
        if (seconds < MIN_RECORD_SECONDS || !new File(path).exists()) {
            new File(path).delete();
            view.showToast("录音时间太短");
            return;
        }
        FZCustomDubWorkItem item = new FZCustomDubWorkItem();
        item.audio_path_local = path;
        item.audio_path = path;
        item.audio_length = String.valueOf(seconds);
        item.ori_audio = "1";
        workItems.add(item);
        renumber();
        view.showWorkItems(workItems);
    }

    /**
     * The done button: uploads the recordings one after another, then opens the publish page.
     * The type and source describe the caller (the editor passes 0 and 3); every saved sentence
     * is handled the same way.
     */
    @Override
    public void saveDub(int type, int source) {
        if (workItems.isEmpty()) {
            view.hideProgress();
            view.showToast("请先录制句子");
            return;
        }
        if (saving) {
            return;
        }
        saving = true;
        uploadItem(0);
    }

    public final void uploadItem(final int index) {
        if (index >= workItems.size()) {
            saving = false;
            view.openPublish();
            return;
        }
        final FZCustomDubWorkItem item = workItems.get(index);
        // Already uploaded: the path is the key the upload returned
        if (TextUtils.isEmpty(item.audio_path_local) || !item.audio_path_local.equals(item.audio_path)) {
            uploadItem(index + 1);
            return;
        }
        User user = ClassProviderManager.getInstance().getUser();
        String key = "custom_dub/" + user.uid + "_" + System.currentTimeMillis() + "_" + index + ".aac";
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(item.audio_path_local, key, user.upload_institution_token);
        task.listener = new IUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onUploading(int percent) {
            }

            @Override
            public void onDone(String key, ResponseInfo info, JSONObject response) {
                item.audio_path = key;
                uploadItem(index + 1);
            }

            @Override
            public void onError(ResponseInfo info) {
                saving = false;
                view.hideProgress();
                view.showToast("第" + (index + 1) + "句上传失败，请重试");
            }
        };
        task.upload();
    }

    private void renumber() {
        for (int i = 0; i < workItems.size(); i++) {
            workItems.get(i).sort = String.valueOf(i + 1);
        }
    }
}
