/*
 * Uploads and submits a student's work for an open task. The header text and media items live in a
 * shared WeexOpenTaskDataProvider instance looked up by taskId, so every edit method here mutates
 * that shared state directly; the add methods cap the list at 10 items. clearTasks starts a
 * submission guarded by the submitting flag. uploadFrom then walks the items in order, uploading a
 * generated thumbnail first for key "4" items, and sends each file through QiNiu. When every item
 * has a remote URL, submitWorks posts the sorted items as JSON. retryCount is shared by all
 * uploads of one submission.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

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
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FZEditOpenTaskStuPresenter extends FZEditOpenTaskPresenter {
    /**
     * Key used on every call to WeexOpenTaskDataProvider.getInstanceForKey, so all presenters
     * built with the same id read and edit the same items and header.
     */
    public String taskId;
    /**
     * Static, so it is shared by every instance; submitWorks measures the reported total_time from
     * it.
     */
    public static long startTime = 0;

    public FZEditOpenTaskStuPresenter(FZEditOpenTaskContract.View view, String taskId) {
        super(view, null, null);
        this.taskId = taskId;
    }

    /**
     * 提交作品内容，成功后发送事件并关闭页面
     */
    public final void submitWorks() {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);

        // Serialized after uploading, so each item's value already holds its remote URL rather
        // than a local path.
        String create_content_json = new Gson().toJson(WeexOpenTaskDataProvider.getInstanceForKey(taskId).buildSortedItems());
        map.put("public_content", create_content_json);
        // The millisecond difference is cast to int before the integer division, so for example
        // 95,500 ms since startTime is sent as 95.
        int total_time = (int) (System.currentTimeMillis() - startTime) / 1000;
        map.put("total_time", total_time + "");

        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.commitPublicTask(map), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
                // Clearing the guard lets clearTasks start again; items whose value was already
                // set are skipped on that retry.
                submitting = false;
                view.hideWaitDialog();
            }

            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                super.onSuccess(response);
                view.hideWaitDialog();
                FZToast.showShortToast(view.getContext(), "活动提交成功");

                // Posted at once, while FZEventTask and finish wait 500 ms on a delayed observable
                // kept in mSubscriptions.
                EventBus.getDefault().post(new FZEventCompleteTask(true));

                mSubscriptions.add(Observable.just(1).delay(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) throws Exception {
                        EventBus.getDefault().post(new FZEventTask(true));
                        view.finish();
                    }
                }));
            }
        }));
    }

    @Override
    public String getText() {
        return WeexOpenTaskDataProvider.getInstanceForKey(taskId).headerValue;
    }


    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        // Returns the provider's own list, so removals through this list change the shared data.
        return WeexOpenTaskDataProvider.getInstanceForKey(taskId).items;
    }

    @Override
    public void setTitle(String title) {
        //按本地路径查找条目
        int position = -1;
        // Matches by local path and stops at the first match, so only one entry is removed even if
        // two items share a path.
        for (int i = 0; i < getListData().size(); i++) {
            if (title.equals(getListData().get(i).mNativeUrl)) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            getListData().remove(position);
            modified = true;
            //删除本地文件
            if (title.startsWith(IFileConstants.APP_GENERATE_CACHE_DIR)) {
                File file = new File(title);
                if (file.exists()) {
                    file.delete();
                    FZToast.showShortToast(view.getContext(), "");
                }
                FZLogger.debug(TAG, "同时删除本地文件" + file);
            }
        }
        // Runs whether or not a matching item was found.
        view.setSaveEnabled(false);
    }

    @Override
    public void updateText(String text) {
        // The check uses >= before adding, so the list can reach 10 items but never 11; the same
        // limit guards setDescription and saveDescription.
        if (getListData().size() >= 10) {
            FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
            return;
        }
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).addTypeTwoItem(text);
        modified = true;
        view.setSaveEnabled(true);
    }

    @Override
    public void setDescription(String description) {
        if (getListData().size() >= 10) {
            FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
            return;
        }
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).addTypeFourItem(description);
        modified = true;
        view.setSaveEnabled(true);

    }

    @Override
    public void saveDescription(String description) {
        if (getListData().size() >= 10) {
            FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
            return;
        }
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).addTypeThreeItem(description);
        modified = true;
        view.setSaveEnabled(true);
    }

    @Override
    public void setText(String text) {
        this.text = text;
        modified = true;
        // Kept in both the local text field and the provider header; clearTasks checks only the
        // local field.
        WeexOpenTaskDataProvider.getInstanceForKey(taskId).headerValue = text;
    }

    public boolean submitting = false;

    @Override
    public void clearTasks() {
        //未编辑
        if (Utils.isListEmpty(WeexOpenTaskDataProvider.getInstanceForKey(taskId).items) && TextUtils.isEmpty(text)) {
            FZToast.showShortToast(view.getContext(), "");
            return;
        }
        // Blocks a second submission while uploads or the request are still running.
        if (submitting) {
            return;
        }
        submitting = true;
        // Reset once per submission, so the 30-retry budget covers all files and thumbnails
        // together rather than each one.
        retryCount = 0;
        //没有多媒体内容时直接提交
        if (Utils.isListEmpty(WeexOpenTaskDataProvider.getInstanceForKey(taskId).items)) {
            submitWorks();
            return;
        }

        //逐个上传多媒体内容
        uploadFrom(0);
    }

    /**
     * Recursive walk over the items. Each completed upload calls back with the same or the next
     * index, and running past the end submits. For example, with three items where item 0 already
     * has a value, it skips to 1, uploads it, then 2, then calls submitWorks.
     */
    public final void uploadFrom(final int index) {
        if (index >= WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.size()) {
            submitWorks();
            return;
        }
        final OpenTaskPubItem item = WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.get(index);
        // A non-empty value means the item is already uploaded, so resubmitting after a failure
        // resumes from the first item that has not been uploaded.
        if (!TextUtils.isEmpty(item.value)) {
            uploadFrom(index + 1);
            return;
        }
        //视频需要先上传缩略图
        if (item.key.equals("4") && TextUtils.isEmpty(item.pic)) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(item.mNativeUrl, MediaStore.Images.Thumbnails.MICRO_KIND);
            File file = FZBitmapUtils.saveBitmapToFile(bitmap, new StringBuilder("/thumb_").append(System.currentTimeMillis() / 1000).toString());
            if (file == null || !file.exists()) {
                FZToast.showShortToast(view.getContext(), "缩略图生成失败");
                item.pic = "https://img.media.example/2019-09-27%2F5d8db33e6ef0f.jpg";
                // Calling again with the same index is safe because pic is now set, so the next
                // pass uploads the file itself.
                uploadFrom(index);
            } else {
                uploadThumbnail(index, item, file.getAbsolutePath());
            }
            // Stops here; uploadThumbnail's onDone re-enters uploadFrom for this index.
            return;
        }
        // The remote name is built from the user's string uid, the local path and the item key.
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(item.mNativeUrl, getUploadName(getUser().getStringUid(), item.mNativeUrl, item.key), getUploadToken());
        task.listener = new IUploadListener() {
            @Override
            public void onStart() {
                FZLogger.debug(TAG, "onStart ... " + index);
                view.showError(String.format("", index + 1, WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.size(), "0%"));
            }

            @Override
            public void onUploading(int percent) {
                FZLogger.debug(TAG, "onUploading ... " + index);
                view.showError(String.format("", index + 1, WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.size(), percent + ""));
            }

            @Override
            public void onError(ResponseInfo errorInfo) {
                FZLogger.debug(TAG, "onError ... " + index);
                // Post-increment compares the old count, so counts 0 through 29 each allow a retry
                // after one second: 30 retries in all, and the 31st error gives up.
                if (retryCount++ < 30) {
                    FZLogger.debug(TAG, "发生错误，自动重试" + retryCount);
                    mSubscriptions.add(Observable.just(1).delay(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer o) throws Exception {
                            uploadFrom(index);
                        }
                    }));
                    return;
                }
                // The index in this message is 0-based, unlike the 1-based position passed to
                // showError for progress.
                FZToast.showShortToast(view.getContext(), String.format("资源%s上传时发生错误，请重试", index));
                view.hideWaitDialog();
                // Uploaded items keep their value, so the user can retry from here without
                // uploading them again.
                submitting = false;
            }

            @Override
            public void onDone(String url, ResponseInfo info, JSONObject response) {
                FZLogger.debug(TAG, "onDone ... " + index);
                // Storing the URL on the shared item is what lets later passes skip it and lets
                // submitWorks send it.
                item.value = url;
                // Calling uploadFrom(index + 1) at the end would also submit; this check just
                // submits directly.
                if (index + 1 < WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.size()) {
                    uploadFrom(index + 1);
                    return;
                }
                //上传完成
                submitWorks();
            }
        };
        task.upload();
    }

    public int retryCount = 0;

    public final User getUser() {
        return ClassProviderManager.getInstance().getUser();
    }

    public final String getUploadToken() {
        // Both file and thumbnail uploads use this token.
        return getUser().upload_institution_token;
    }

    /**
     * 生成上传文件名，后缀取自本地路径，过长时按类型取默认后缀
     */
    private String getUploadName(String uid, String filePath, String key) {
        String defaultSuffix;
        switch (key) {
            case "2":
                defaultSuffix = "png";
                break;
            case "3":
                defaultSuffix = "";
                break;
            case "4":
                defaultSuffix = "";
                break;
            default:
                defaultSuffix = "";
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(new SimpleDateFormat("", Locale.CHINA).format(new Date()));
        sb.append(File.separator).append(uid).append("_").append(System.currentTimeMillis() / 1000).append(".");
        sb.append(getFileSuffix(filePath, defaultSuffix));
        return sb.toString();
    }

    private String getFileSuffix(String filePath, String defaultSuffix) {
        try {
            // With no dot, lastIndexOf gives -1 and substring(0) returns the whole path, which
            // usually exceeds 3 characters and so falls back to the default. For example
            // "/x/clip.mp4" gives "mp4", while "photo.jpeg" gives the default.
            String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
            if (suffix.length() > 3) {
                return defaultSuffix;
            }
            return suffix;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultSuffix;
        }
    }

    /**
     * Uploads a video's generated thumbnail, stores its URL in item.pic, then re-enters uploadFrom
     * for the same index so the video itself is uploaded.
     */
    public final void uploadThumbnail(final int index, final OpenTaskPubItem item, final String filepath) {
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.CHINA);
        StringBuilder sb = new StringBuilder();
        sb.append(sdf.format(new Date()));
        // Uses the numeric uid field and always uses a png suffix, unlike getUploadName.
        sb.append(File.separator).append(getUser().uid).append("_").append(System.currentTimeMillis() / 1000);
        sb.append(".").append("png");

        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(filepath, sb.toString(), getUploadToken());
        task.listener = new IUploadListener() {
            @Override
            public void onStart() {
                FZLogger.debug(TAG, "thumb onStart ... " + index);
                view.showError(new StringBuilder("").append(index).append("/").append(WeexOpenTaskDataProvider.getInstanceForKey(taskId).items.size()).append("").toString());
            }

            @Override
            public void onUploading(int percent) {
                FZLogger.debug(TAG, "thumb onUploading ... " + index);
            }

            @Override
            public void onError(ResponseInfo errorInfo) {
                FZLogger.debug(TAG, "thumb onError ... " + index);
                // Draws on the same retryCount as the file uploads, so thumbnail failures use up
                // the shared budget.
                if (retryCount++ < 30) {
                    FZLogger.debug(TAG, "发生错误，自动重试 " + retryCount);
                    mSubscriptions.add(Observable.just(1).delay(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer o) throws Exception {
                            uploadThumbnail(index, item, filepath);
                        }
                    }));
                    return;
                }
                // Giving up here hides the dialog and clears the guard, but shows no toast.
                view.hideWaitDialog();
                submitting = false;
            }

            @Override
            public void onDone(String url, ResponseInfo info, JSONObject response) {
                FZLogger.debug(TAG, "thumb onDone ... " + index);
                item.pic = url;
                //重新上传媒体文件
                uploadFrom(index);
                // Deletes the local thumbnail after uploadFrom has only started the asynchronous
                // video upload, which reads the video path, not this file.
                FZUtils.deleteFileOrDir(filepath);
            }
        };
        task.upload();
    }

}
