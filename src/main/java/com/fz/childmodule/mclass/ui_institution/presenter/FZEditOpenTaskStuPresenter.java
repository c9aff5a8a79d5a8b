/*
 * Presenter for a student editing an open task, keeping its media and text items in the
 * WeexOpenTaskDataProvider entry keyed by taskId. Edits add or remove items and toggle the view's
 * submit button. Submitting uploads items one at a time in list order. uploadItem finds the next
 * item without an uploaded key, uploads a thumbnail first for videos, and the listener classes
 * call back into uploadItem until the list is done; submitTask then posts the sorted list. The
 * submitting flag and retryCount are state shared across this asynchronous chain.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventCompleteTask;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.childmodule.mclass.util.WeexOpenTaskDataProvider;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.FZBitmapUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FZEditOpenTaskStuPresenter extends FZEditOpenTaskPresenter {
    /**
     * Every item and header lookup in this presenter goes through this provider key.
     */
    public String taskId;
    /**
     * Counts upload errors across one whole submission; it is reset at each submit and read by
     * both upload listeners.
     */
    public int retryCount;
    /**
     * True while a submission is in flight and blocks repeated submit calls. It is cleared only on
     * failure paths, since success closes the view.
     */
    public boolean submitting;

    public FZEditOpenTaskStuPresenter(FZEditOpenTaskContract.View view, String taskId) {
        super(view, null, null);
        this.taskId = taskId;
    }

    public final User getUser() {
        return ClassProviderManager.getInstance().getUser();
    }

    @Override
    public void updateTitle(String title) {
        // Items are capped at 10: with 10 already present, the new one is refused and nothing is
        // marked modified.
        if (getListData().size() >= 10) {
            FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
            return;
        }
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).addTypeTwoItem(title);
        modified = true;
        view.setSubmitEnabled(true);
    }

    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        return WeexOpenTaskDataProvider.getInstanceForKey(taskId).items;
    }

    @Override
    public String getText() {
        return WeexOpenTaskDataProvider.getInstanceForKey(taskId).headerValue;
    }

    @Override
    public void updateDescription(String description) {
        // Same 10-item cap as updateTitle.
        if (getListData().size() >= 10) {
            FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
            return;
        }
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).addTypeThreeItem(description);
        modified = true;
        view.setSubmitEnabled(true);
    }

    @Override
    public void updateCover(String coverPath) {
        // Removes only the first item whose local path equals coverPath; coverPath must not be
        // null, since equals is called on it.
        int deletePosition = -1;
        for (int i = 0; i < getListData().size(); i++) {
            if (coverPath.equals(getListData().get(i).mNativeUrl)) {
                deletePosition = i;
                break;
            }
        }

        if (deletePosition != -1) {
            getListData().remove(deletePosition);
            modified = true;

            // Only files under the app's generated cache directory are deleted from disk; files
            // elsewhere stay in place.
            if (coverPath.startsWith(IFileConstants.APP_GENERATE_CACHE_DIR)) {
                File tempFile = new File(coverPath);
                if (tempFile.exists()) {
                    tempFile.delete();
                    FZToast.showShortToast(view.getContext(), "");
                }
                FZLogger.debug(TAG, "同时删除本地文件" + tempFile);
            }
        }
        // Submit is disabled after every removal attempt, even when no item matched.
        view.setSubmitEnabled(false);
    }

    @Override
    public void updateDate(String date) {
        if (getListData().size() >= 10) {
            FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
            return;
        }
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).addTypeFourItem(date);
        modified = true;
        view.setSubmitEnabled(true);
    }

    @Override
    public void submit() {
        // Refuses to submit only when there are no items and the header text is also empty; text
        // alone is enough.
        if (Utils.isListEmpty(WeexOpenTaskDataProvider.getInstanceForKey(taskId).items)
                && TextUtils.isEmpty(text)) {
            FZToast.showShortToast(view.getContext(), "");
            return;
        }
        // Guards against a double submission while uploads or the request are still running.
        if (submitting) {
            return;
        } else {
            submitting = true;
        }
        // Each new submission starts with a fresh retry budget.
        retryCount = 0;
        if (Utils.isListEmpty(WeexOpenTaskDataProvider.getInstanceForKey(taskId).items)) {
            // 全部是文字
            submitTask();
        } else {
            start();
        }
    }

    private void start() {
        uploadItem(0);
    }

    public final void uploadItem(final int index) {
        // An index past the last item means every item is uploaded, so the task is submitted.
        if (index >= WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.size()) {
            submitTask();
            return;
        }
        final OpenTaskPubItem item = WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.get(index);
        // An item that already holds a value has its uploaded key, so it is skipped; this lets
        // retries and repeated submits resume without re-uploading finished items.
        if (!TextUtils.isEmpty(item.value)) {
            uploadItem(index + 1);
            return;
        }
        // Videos (key "4") need a picture before their own upload; once pic is set this branch is
        // skipped and the video file is uploaded below.
        if (item.key.equals("4") && TextUtils.isEmpty(item.pic)) {
            //视频
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(item.mNativeUrl, MediaStore.Images.Thumbnails.MICRO_KIND);
            File thumbnailFile = FZBitmapUtils.saveBitmapToFile(bitmap, new StringBuilder("/thumb_").append(System.currentTimeMillis() / 1000).toString());
            if (thumbnailFile == null || !thumbnailFile.exists()) {
                FZToast.showShortToast(view.getContext(), "缩略图生成失败");

                // A fixed remote picture replaces the thumbnail, so the call at the same index
                // skips generation and goes on to the video upload.
                item.pic = "https://img.cdn.example/2019-09-27%2F5d8db33e6ef0f.jpg";
                uploadItem(index);
                return;
            }
            uploadThumbnail(index, item, thumbnailFile.getAbsolutePath());
            return;
        }

        FZTransManager manager = FZTransManager.getInstance();
        String uploadFilePath = item.mNativeUrl;
        String uploadToken = getUploadToken();
        // The remote name comes from the user id, the local path's extension and the item type;
        // for example, a picture "/x/a.jpg" for uid 7 gets a name ending in "7_<seconds>.jpg".
        String uploadName = obtainUploadName(getUser().getStringUid(), item.mNativeUrl, item.key);
        QiNiuUploadTask task = manager.createUploadTask(uploadFilePath, uploadName, uploadToken);
        // The listener carries index and item so its callbacks can continue the chain at index +
        // 1.
        task.listener = new FZEditOpenTaskStuPresenter$2(this, index, item);
        task.upload();
    }

    public final void uploadThumbnail(final int index, final OpenTaskPubItem item, final String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(new SimpleDateFormat("", Locale.CHINA).format(new Date()));
        // Thumbnails always get a .png name built from the uid and the current second.
        String uploadName = sb.append(File.separator).append(getUser().uid).append("_")
                .append(System.currentTimeMillis() / 1000).append(".png").toString();
        FZTransManager manager = FZTransManager.getInstance();
        String uploadToken = getUploadToken();
        QiNiuUploadTask task = manager.createUploadTask(path, uploadName, uploadToken);
        task.listener = new FZEditOpenTaskStuPresenter$3(this, index, item, path);
        task.upload();
    }

    public final String getUploadToken() {
        return getUser().upload_institution_token;
    }

    public final void submitTask() {
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        // The provider's sorted items, including the keys stored in value and pic by the
        // listeners, are serialised to JSON by Gson.
        map.put("public_content", new Gson().toJson(WeexOpenTaskDataProvider.getInstanceForKey(taskId).buildSortedItems()));
        // The long difference is cast to int before dividing, then turned into whole seconds; for
        // example, 90500 ms gives 90.
        int totalTime = (int) (System.currentTimeMillis() - startTime) / 1000;
        map.put("total_time", totalTime + "");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.commitPublicTask(map), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                super.onSuccess(response);
                view.showLoading();
                FZToast.showShortToast(view.getContext(), "活动提交成功");
                EventBus.getDefault().post(new FZEventCompleteTask(true));
                // The task event and the finish wait 500 ms after the completion event and toast.
                mSubscriptions.add(Observable.just(1).delay(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                EventBus.getDefault().post(new FZEventTask(true));
                                view.finish();
                            }
                        }));
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // Clearing the flag lets the user submit again; items already uploaded keep their
                // value and are skipped next time.
                submitting = false;
                view.showLoading();
            }
        }));
    }

    /**
     * Static, so one start time is shared by every instance of this presenter.
     */
    public static long startTime;

    @Override
    public void setText(String text) {
        this.text = text;
        modified = true;
        // The text is written both to the inherited field checked by submit and to the provider
        // entry that getText reads.
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).headerValue = text;
    }

    protected String obtainUploadName(String uid, String fileName, String fileType) {
        final String extension;
        // Only type "2" has a non-empty fallback extension (png); the other types rely on the
        // file's own suffix.
        switch (fileType) {
            case "3":
                extension = "";
                break;
            case "4":
                extension = "";
                break;
            case "2":
                extension = "png";
                break;
            default:
                extension = "";
                break;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(new SimpleDateFormat("", Locale.CHINA).format(new Date()));
        sb.append(File.separator);
        // The name ends with the uid, an underscore, the current Unix second, a dot and the
        // extension, for example "42_<seconds>.mp4".
        sb.append(uid).append('_').append(System.currentTimeMillis() / 1000).append('.')
                .append(obtainExtension(fileName, extension));
        return sb.toString();
    }

    // Uses the default when the file suffix is longer than three characters
    private String obtainExtension(String path, String defaultValue) {
        try {
            // Without a dot, lastIndexOf returns -1, so the whole path is taken. "clip" has 4
            // characters and yields the default, while "/a/b.mp4" yields "mp4". A null path throws
            // and falls to the catch.
            String tempStr = path.substring(path.lastIndexOf(".") + 1);
            return tempStr.length() > 3 ? defaultValue : tempStr;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
