/*
 * Publishes an open class task: submitTask checks the pending and selected lists, then uploads the
 * local items of listData one at a time through Qiniu upload tasks before submitTasks sends the
 * publish request. uploadItemAt walks listData by index from upload callbacks, storing each remote
 * path in the item's value so that filled items are skipped on later passes. A video with no cover
 * first has a thumbnail uploaded by uploadCover, which then re-enters uploadItemAt at the same
 * index. updateListData and the two rebuild methods derive pendingItems and selectedItems, moving
 * the key "1" item to the front and renumbering sort. hasChanged blocks a second submission while
 * one runs, and retryCount counts upload retries across the whole run.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.util.FZBitmapUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FZPublishClassOpenWorkPresenter extends FZPublishWorkPresenter {

    /**
     * Items being published; uploads write their remote paths back into these objects, so a
     * retried run skips items already done.
     */
    public ArrayList<OpenTaskPubItem> listData = new ArrayList<>();
    /**
     * Derived from listData by rebuildPendingItems; this is the list sent with the publish
     * request.
     */
    public ArrayList<OpenTaskPubItem> pendingItems = new ArrayList<>();
    public ArrayList<OpenTaskPubItem> selectedItems = new ArrayList<>();

    /**
     * Can be overwritten by rebuildPendingItems or rebuildSelectedItems with the value of a key
     * "1" item found in their input.
     */
    public String keyword;

    public ClassModel classModel;

    /**
     * Shared by every item and cover upload and reset only in submitTask, so the limit of 30
     * retries covers the whole submission, not each file.
     */
    public int retryCount;
    public String title;
    public String description;

    public FZPublishClassOpenWorkPresenter(FZPublishWorkContract.View view, String type) {
        super(view, type);

        classModel = new ClassModel();
    }

    @Override
    public String getSubtitle() {
        return keyword;
    }

    @Override
    public ArrayList<OpenTaskPubItem> getSelectedItems() {
        // Falls back to pendingItems when nothing is selected, so callers always get the pending
        // list in that case.
        return FZUtils.isEmptyList(selectedItems) ? pendingItems : selectedItems;
    }

    public void submitTasks() {
        // Sends pendingItems as they stand; only the path that finishes in the last item's upload
        // callback rebuilds them first.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.publishOpenClassTask(type, getSelectedIds(), title, description, pendingItems),
                new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                        super.onSuccess(response);
                        // Clearing the in-flight flag on both success and failure is what lets
                        // submitTask run again.
                        hasChanged = false;
                        view.hideProgress();
                        view.onReleaseSuccess(response.data, getSelectedNames());
                        EventBus.getDefault().post(new FZEventTask(true));
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                        hasChanged = false;
                        view.hideProgress();
                    }
                }));
    }

    // Copies the list data, moves the keyword item to the front and renumbers the sort order
    public final void rebuildPendingItems() {
        pendingItems.clear();
        pendingItems.addAll(listData);
        // Only the first key "1" item is removed here; the loop below still walks listData, not
        // the trimmed copy.
        int index = -1;
        for (int i = 0; i < listData.size(); i++) {
            if ("1".equals(listData.get(i).key)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            pendingItems.remove(index);
        }

        if (!TextUtils.isEmpty(keyword)) {
            OpenTaskPubItem item = new OpenTaskPubItem(null);
            item.value = keyword;
            item.key = "1";
            pendingItems.add(0, item);
        }

        // Each key "1" item in listData also updates keyword and is inserted at the front. Example
        // with an empty keyword: [A, K("cat"), B] becomes [A, B], then [K', A, B], and keyword
        // becomes "cat".
        for (OpenTaskPubItem i: listData) {
            if ("1".equals(i.key)) {
                keyword = i.value;
                OpenTaskPubItem keywordItem = new OpenTaskPubItem(null);
                keywordItem.value = keyword;
                keywordItem.key = "1";
                pendingItems.add(0, keywordItem);
            }
        }

        // Sort numbers run from 1 in list order, so the front keyword item always gets sort 1.
        int sort = 0;
        for (OpenTaskPubItem i: pendingItems) {
            sort++;
            i.sort = sort;
        }
    }

    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        return listData;
    }

    @Override
    public boolean isAllSelected() {
        // True whenever any item is selected.
        return !FZUtils.isEmptyList(selectedItems);
    }

    @Override
    public ArrayList<OpenTaskPubItem> getPendingItems() {
        return pendingItems;
    }

    @Override
    public void submitTask(String title, String description) {
        // Both checks return before hasChanged is set, so a rejected call leaves no upload
        // running.
        if (Utils.isListEmpty(pendingItems)) {
            FZToast.showShortToast(view.getContext(), "");
            return;
        }

        if (Utils.isListEmpty(getSelectedClasses())) {
            FZToast.showShortToast(view.getContext(), "");
            return;
        }

        // An upload or publish from an earlier call is still in progress.
        if (hasChanged) {
            return;
        }

        retryCount = 0;
        hasChanged = true;
        this.title = title;
        this.description = description;
        // With nothing to upload the publish request goes out at once; otherwise the chain starts
        // at index 0.
        if (Utils.isListEmpty(listData)) {
            submitTasks();
        } else {
            uploadItemAt(0);
        }
    }

    public final void uploadItemAt(final int index) {
        // Reached when a skipped item is the last one, so this path publishes without rebuilding
        // pendingItems.
        if (index >= listData.size()) {
            // 全部传完了， 进行资源提交
            submitTasks();
            return;
        }

        final OpenTaskPubItem item = listData.get(index);
        // A non-empty value means the item was uploaded already, for example before a retry.
        if (!TextUtils.isEmpty(item.value)) {
            uploadItemAt(index + 1);
            return;
        }

        // Only a video with no cover takes the cover step; once uploadCover sets pic, the re-entry
        // at this index skips it.
        if (item.key.equals("4")) {  // video
            // 需要先传图片
            if (TextUtils.isEmpty(item.pic)) {
                Bitmap thumb0 = ThumbnailUtils.createVideoThumbnail(item.mNativeUrl, MediaStore.Video.Thumbnails.MICRO_KIND);
                File out0 = FZBitmapUtils.saveBitmapToCache(thumb0, "/thumb_" + (System.currentTimeMillis() / 1000));
                // If the thumbnail cannot be saved, the user is told and the video itself is still
                // uploaded without a cover.
                if (out0 != null) {
                    uploadCover(index, item, out0.getAbsolutePath());
                    return;
                } else {
                    FZToast.showShortToast(view.getContext(), "" + index + "的缩略图生成失败");
                    FZLogger.error(TAG, "" + index + "的缩略图生成失败");
                }
            }
        }

        // 需要上传图片到七牛
        // /年月日/老师id_时间.后缀
        IUploadListener l = new IUploadListener() {

            @Override
            public void onStart() {
                view.showError(String.format("", index+1, listData.size(), "0%"));
            }

            @Override
            public void onUploading(int progress) {
                view.showError(String.format("", index+1, listData.size(), CommonHelper.concatIntString(progress, "")));
            }

            @Override
            public void onDone(String path, ResponseInfo info, JSONObject response) {
                // Storing the remote path makes this index skip on any later pass through
                // uploadItemAt.
                item.value = path;
                if (index + 1 < listData.size()) {
                    uploadItemAt(index+1);
                } else {
                    // The last item rebuilds pendingItems from the updated listData before
                    // publishing.
                    rebuildPendingItems();
                    submitTasks();
                }
            }

            @Override
            public void onError(ResponseInfo info) {
                CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("onError ... "), index, TAG);
                // Post-increment: retries happen while the shared count was below 30 before this
                // failure, so the 31st failure of the run gives up.
                if (retryCount++ < 30) {
                    CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("发生错误，自动重试 "), retryCount, TAG);
                    // Retries the same index after one second; the delay is held in mSubscriptions
                    // with the other subscriptions.
                    mSubscriptions.add(Observable.just(1).delay(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            uploadItemAt(index);
                        }
                    }));
                } else {
                    FZToast.showShortToast(view.getContext(), String.format("资源%s上传时发生错误, 请重试", index));
                    hasChanged = false;
                    view.hideProgress();
                }
            }
        };

        FZTransManager transManager = FZTransManager.getInstance();
        // Key is built from the user's uid, the local path's extension and the item key; see
        // getOssKey.
        String filePath = getOssKey(getUser().getStringUid(),  item.mNativeUrl, item.key);
        QiNiuUploadTask task = transManager.createUploadTask(item.mNativeUrl, filePath, getUploadToken());
        task.listener = l;
        task.upload();
    }

    public final void uploadCover(int index, OpenTaskPubItem item, String out0) {
        // 需要上传图片到七牛
        // /年月日/老师id_时间.后缀
        StringBuilder builder = new StringBuilder();
        CommonHelper.appendCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), builder);

        String path;
        builder.append(File.separator);
        // Cover key has the form date/uid_seconds.png, using whole seconds from the system clock.
        builder.append(getUser().uid).append("_").append(System.currentTimeMillis() / 1000);
        builder.append(".").append("png");
        path = builder.toString();

        IUploadListener l1 = new IUploadListener() {

            @Override
            public void onStart() {
                view.showError(CommonHelper.newBuilderOf("").append(index).append("/").append(listData.size()).append("").toString());
            }

            @Override
            public void onUploading(int progress) {
            }

            @Override
            public void onDone(String path, ResponseInfo info, JSONObject response) {
                // Setting pic before re-entering uploadItemAt keeps the same index from generating
                // another thumbnail.
                item.pic = path;
                uploadItemAt(index);
                // The local thumbnail is deleted only after success; retries reuse the same file.
                FZUtils.deleteFileOrDir(out0);
            }

            @Override
            public void onError(ResponseInfo info) {
                CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("onError ... "), index, TAG);
                // Draws on the same retryCount as item uploads, so cover and item failures share
                // one limit.
                if (retryCount++ < 30) {
                    CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("发生错误，自动重试 "), retryCount, TAG);
                    mSubscriptions.add(Observable.just(1).delay(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            uploadCover(index, item, out0);
                        }
                    }));
                } else {
                    FZToast.showShortToast(view.getContext(), String.format("",index));
                    hasChanged = false;
                    view.hideProgress();
                }
            }
        };

        FZTransManager transManager = FZTransManager.getInstance();
        QiNiuUploadTask task = transManager.createUploadTask(out0, path, getUploadToken());
        task.listener = l1;
        task.upload();
    }

    public final User getUser() {
        return ClassProviderManager.getInstance().getUser();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void updateListData(ArrayList<OpenTaskPubItem> my, ArrayList<OpenTaskPubItem> selected){
        // Replaces both lists with the given contents; a null or empty selection leaves
        // selectedItems empty.
        listData.clear();
        listData.addAll(my);
        selectedItems.clear();
        if (!FZUtils.isEmptyList(selected)) {
            selectedItems.addAll(selected);
        }

        // Runs before rebuildPendingItems, so a keyword taken from a selected key "1" item is the
        // one inserted at the front of pendingItems.
        rebuildSelectedItems();
        rebuildPendingItems();
        if (!Utils.isListEmpty(pendingItems)) {
            view.hideProgress2();
        } else {
            view.showProgress3();
        }
    }

    private void rebuildSelectedItems() {
        if (FZUtils.isEmptyList(selectedItems)) {
            return;
        }
        // the items as given, before the keyword item is moved; walked below as rebuildPendingItems walks listData
        ArrayList<OpenTaskPubItem> given = new ArrayList<>(selectedItems);
        int index = -1;
        for (int i = 0; i < selectedItems.size(); i++) {
            if ("1".equals(selectedItems.get(i).key)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            selectedItems.remove(index);
        }

        if (!TextUtils.isEmpty(keyword)) {
            OpenTaskPubItem item = new OpenTaskPubItem(null);
            item.value = keyword;
            item.key = "1";
            selectedItems.add(0, item);
        }

        // Walking the copy keeps the scan from seeing the keyword item just inserted at the front.
        for (OpenTaskPubItem i: given) {
            if ("1".equals(i.key)) {
                keyword = i.value;
                OpenTaskPubItem keywordItem = new OpenTaskPubItem(null);
                keywordItem.value = keyword;
                keywordItem.key = "1";
                selectedItems.add(0, keywordItem);
            }
        }

        int sort = 0;
        for (OpenTaskPubItem i: selectedItems) {
            sort++;
            i.sort = sort;
        }
    }

    /**
     * The same institution token is used for both cover and item uploads.
     */
    public final String getUploadToken() {
        return getUser().upload_institution_token;
    }

    private String getOssKey(String profileId, String filePath, String fileType) {
        String suffix = "";
        // Only key "2" gets a real default extension; any other key, including an unmatched one,
        // defaults to empty.
        switch (fileType) {
            case "2":
                suffix = "png";
                break;
            case "3":
                suffix = "";
                break;
            case "4":
                suffix = "";
                break;
        }
        StringBuilder builder = new StringBuilder();
        CommonHelper.appendCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), builder);
        // Builds date/uid_seconds. before the extension. Example: uid 42 and local file clip.mp4
        // end in 42_<seconds>.mp4.
        builder.append(File.separator).append(profileId).append("_").append(System.currentTimeMillis() / 1000).append(".");
        return builder.append(getFileSuffix(filePath, suffix)).toString();
    }

    // Uses the file's own extension, or the default one when it is longer than three characters
    private String getFileSuffix(String filePath, String defaultSuffix) {
        String suffix;
        try {
            // With no dot, lastIndexOf gives -1 and the whole path is taken, which is then usually
            // replaced by the default as too long.
            suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
            // Extensions of four or more characters, such as webm or jpeg, are replaced by the
            // default.
            if (suffix.length() > 3) {
                suffix = defaultSuffix;
            }
        } catch (Exception e) {
            e.printStackTrace();
            suffix = defaultSuffix;
        }
        return suffix;
    }
}
