/*
 * Drives publishing an open class task for an institution. mergeTasks loads the full item list and
 * the selected items and moves the cover item to the front. updateWork checks the input and starts
 * one submission, and uploadItem walks listData by index, uploading each item that has no value
 * yet; a video with no pic first gets a generated thumbnail through uploadPic. Upload listeners
 * call back through startUploadItem until publish sends pubItems through ClassModel. The upload
 * listeners share retryCount, isSubmitting, listData, pubItems, the view and mSubscriptions with
 * this class.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.media.ThumbnailUtils;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishWorkContract;
import com.fz.childmodule.mclass.util.FZBitmapUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * The PatchProxy checks at the top of most methods are Robust redirects: when one reports the call
 * as supported, the redirected code has handled it and the method body is skipped.
 */
public class FZPublishInsOpenWorkPresenter extends FZPublishWorkPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value of the cover item (key "1"); setWorkName writes it, and onCoverChanged and
     * rebuildPubList overwrite it from any key "1" item they find.
     */
    public String cover;
    public String description;
    public ClassModel classModel;
    /**
     * Every item in the order mergeTasks received; uploads walk it by index.
     */
    public ArrayList<OpenTaskPubItem> listData = new ArrayList<>();
    /**
     * The list sent by publish: listData items with a cover item put first and sort renumbered
     * from 1.
     */
    public ArrayList<OpenTaskPubItem> pubItems = new ArrayList<>();
    /**
     * Selected tasks; when non-empty they are returned by getSelectedTasks and make isValid true.
     */
    public ArrayList<OpenTaskPubItem> extraItems = new ArrayList<>();
    /**
     * Retry budget shared by every upload of one submission; reset to 0 only when updateWork
     * starts one.
     */
    public int retryCount;
    public String title;

    public FZPublishInsOpenWorkPresenter(FZPublishWorkContract.View view, String insId) {
        super(view, insId);
        this.classModel = new ClassModel();
    }

    /**
     * Returns cover, the field setWorkName writes, not title.
     */
    @Override
    public String getWorkTitle() {
        return this.cover;
    }

    @Override
    public void updateWork(String title, String description) {
        if (PatchProxy.proxy(new Object[]{title, description}, this, changeQuickRedirect, false, 15021,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // These empty checks return before isSubmitting is set, so no submission is marked as
        // running.
        if (Utils.isEmpty(this.pubItems)) {
            FZToast.showShortToast(this.view.getContext(), "");
            return;
        }
        if (Utils.isEmpty(getSelectedClasses())) {
            FZToast.showShortToast(this.view.getContext(), "");
        } else {
            // A submission already running swallows repeated calls until publish or the upload
            // listeners clear the flag.
            if (this.isSubmitting) {
                return;
            }
            this.retryCount = 0;
            this.isSubmitting = true;
            this.title = title;
            this.description = description;
            // With no items to upload, pubItems can still hold a cover item built from cover, so
            // publishing goes straight to the request.
            if (Utils.isEmpty(this.listData)) {
                publish();
            } else {
                sendUploadAction();
            }
        }
    }

    public void publish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15025, new Class[0], void.class).isSupported) {
            return;
        }
        // Both callbacks clear isSubmitting and hide progress, so a failed request also allows a
        // new submission; on success the view gets the response data and the selected class names,
        // and an FZEventTask(true) is posted on the default EventBus.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(this.classModel.publishOpenClassTask(this.insId, getSelectedIds(), this.title, this.description, this.pubItems), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 15039,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
                FZPublishInsOpenWorkPresenter.this.isSubmitting = false;
                FZPublishInsOpenWorkPresenter.this.view.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 15038,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(value);
                FZPublishInsOpenWorkPresenter.this.isSubmitting = false;
                FZPublishInsOpenWorkPresenter.this.view.hideProgress();
                FZPublishInsOpenWorkPresenter.this.view.onPublishSuccess(value.data, FZPublishInsOpenWorkPresenter.this.getSelectedNames());
                EventBus.getDefault().post(new FZEventTask(true));
            }
        }));
    }

    private void sendUploadAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15026, new Class[0], void.class).isSupported) {
            uploadItem(0);
        }
    }

    /**
     * Uploads the items one after another, starting at the given index, and publishes once all are uploaded.
     */
    public final void uploadItem(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 15027,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Reached when the last items already had values; this path publishes without calling
        // rebuildPubList, which the item listener calls after its last upload.
        if (index >= this.listData.size()) {
            publish();
            return;
        }
        OpenTaskPubItem item = this.listData.get(index);
        // Uploaded items are skipped by a nested call, so a run of k items with values nests k
        // calls before an upload or publish.
        if (!TextUtils.isEmpty(item.value)) {
            uploadItem(index + 1);
        } else {
            // a video without a cover gets a generated thumbnail uploaded first
            if (item.key.equals("4") && TextUtils.isEmpty(item.pic)) {
                // The thumbnail file is named from the current epoch seconds; the item upload
                // waits until the thumbnail listener stores the pic and restarts this index.
                File saveBitmapToCache = FZBitmapUtils.saveBitmapToCache(ThumbnailUtils.createVideoThumbnail(item.mNativeUrl, 3), CommonHelper.newBuilderOf("/thumb_").append(System.currentTimeMillis() / 1000).toString());
                if (saveBitmapToCache != null) {
                    uploadPic(index, item, saveBitmapToCache.getAbsolutePath());
                    return;
                } else {
                    // When the thumbnail cannot be saved, the user is told and the video is
                    // uploaded without a pic.
                    FZToast.showShortToast(this.view.getContext(), index + "的缩略图生成失败");
                    FZLogger.error(this.TAG, index + "的缩略图生成失败");
                }
            }
            // The upload key comes from the string uid, the local path and item.key, which picks
            // the fallback extension.
            QiNiuUploadTask uploadTask = FZTransManager.getInstance().createUploadTask(item.mNativeUrl, genUploadKey(getUser().getStringUid(), item.mNativeUrl, item.key), getUploadToken());
            uploadTask.uploadListener = new FZPublishInsOpenWorkPresenter$2(this, index, item);
            uploadTask.upload();
        }
    }

    /**
     * Read from the current user on each call, so each upload task uses the token the user holds
     * at that moment.
     */
    public final String getUploadToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15031, new Class[0],
                String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getUser().upload_institution_token;
    }

    private String genUploadKey(String strUid, String fileName, String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{strUid, fileName, type}, this, changeQuickRedirect,
                false, 15032, new Class[]{String.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The hashCode switch followed by equals maps "2" to 0, "3" to 1 and "4" to 2; any other
        // type keeps the initial value and takes the last branch of the extension choice.
        char c = 65535;
        switch (type.hashCode()) {
            case 50:
                if (type.equals("2")) {
                    c = 0;
                    break;
                }
                break;
            case 51:
                if (type.equals("3")) {
                    c = 1;
                    break;
                }
                break;
            case 52:
                if (type.equals("4")) {
                    c = 2;
                    break;
                }
                break;
        }
        StringBuilder stringBuilder = new StringBuilder();
        CommonHelper.appendCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), stringBuilder);
        // The key is the current date (yyyy-MM-dd), a path separator, the uid, "_", epoch seconds,
        // "." and an extension; type "2" falls back to png when the path gives no usable
        // extension.
        return stringBuilder.append(File.separator).append(strUid).append("_").append(System.currentTimeMillis() / 1000).append(".").append(getUploadFormat(fileName, c == 0 ? "png" : c == 1 ? "" : c == 2 ? "" : "")).toString();
    }

    private String getUploadFormat(String uploadFormat, String defaultFormat) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadFormat, defaultFormat}, this, changeQuickRedirect,
                false, 15033, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // With no dot, lastIndexOf gives -1, so the whole string is taken; a null path throws
            // and the catch returns the default.
            String ext = uploadFormat.substring(uploadFormat.lastIndexOf(".") + 1);
            // Examples: "clip.mp4" gives "mp4"; "a.jpeg" gives "jpeg", which is 4 characters, so
            // the default is used; "abc" with no dot gives "abc".
            if (ext.length() <= 3) {
                return ext;
            }
            return defaultFormat;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultFormat;
        }
    }

    @Override
    public ArrayList<OpenTaskPubItem> getSelectedTasks() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15023, new Class[0],
                ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // Selected tasks win when there are any; otherwise the publish list stands in.
        if (FZUtils.isEmptyList(this.extraItems)) {
            return this.pubItems;
        }
        return this.extraItems;
    }

    @Override
    public boolean isValid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15024, new Class[0],
                boolean.class);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return !FZUtils.isEmptyList(this.extraItems);
    }

    @Override
    public ArrayList<OpenTaskPubItem> getOpenTasks() {
        return this.pubItems;
    }

    @Override
    public void mergeTasks(ArrayList<OpenTaskPubItem> allTasks, ArrayList<OpenTaskPubItem> selectedTasks) {
        if (PatchProxy.proxy(new Object[]{allTasks, selectedTasks}, this, changeQuickRedirect, false, 15022,
                new Class[]{ArrayList.class, ArrayList.class}, void.class).isSupported) {
            return;
        }
        // listData and extraItems are replaced, not appended to, so repeated calls start fresh;
        // cover is kept between calls.
        this.listData.clear();
        this.listData.addAll(allTasks);
        this.extraItems.clear();
        if (!FZUtils.isEmptyList(selectedTasks)) {
            this.extraItems.addAll(selectedTasks);
        }
        // onCoverChanged runs first and may set cover from a selected key "1" item, which
        // rebuildPubList then places at the front of pubItems.
        onCoverChanged();
        rebuildPubList();
        // A non-empty publish list dismisses the dialog; an empty one shows loading.
        if (!Utils.isEmpty(this.pubItems)) {
            this.view.dismissDialog();
        } else {
            this.view.showLoading();
        }
    }

    /**
     * Moves the cover item (key "1") of the selected tasks to the front and renumbers their sort order.
     */
    private void onCoverChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15029, new Class[0], void.class).isSupported) {
            return;
        }
        if (!FZUtils.isEmptyList(this.extraItems)) {
            // the items as given, before the cover item is moved; walked below as rebuildPubList walks listData
            ArrayList<OpenTaskPubItem> given = new ArrayList<>(this.extraItems);
            int index = -1;
            int i = 0;
            while (true) {
                if (i >= this.extraItems.size()) {
                    break;
                } else if ("1".equals(this.extraItems.get(i).key)) {
                    index = i;
                    break;
                } else {
                    i++;
                }
            }
            // Only the first key "1" item is removed.
            if (index != -1) {
                this.extraItems.remove(index);
            }
            if (!TextUtils.isEmpty(this.cover)) {
                OpenTaskPubItem pub = new OpenTaskPubItem(null);
                pub.value = this.cover;
                pub.key = "1";
                this.extraItems.add(0, pub);
            }
            // Example with cover unset: [A(key "2"), C(key "1", value x)] becomes [A], then C sets
            // cover to x and a new cover item is put at the front, giving [cover x, A] with sort 1
            // and 2.
            for (OpenTaskPubItem item : given) {
                if ("1".equals(item.key)) {
                    this.cover = item.value;
                    OpenTaskPubItem pub2 = new OpenTaskPubItem(null);
                    pub2.value = this.cover;
                    pub2.key = "1";
                    this.extraItems.add(0, pub2);
                }
            }
            int index2 = 0;
            for (OpenTaskPubItem item2 : this.extraItems) {
                index2++;
                item2.sort = index2;
            }
        }
    }

    /**
     * Rebuilds the publish list from the list data with the cover item (key "1") first and renumbers the sort order.
     */
    public final void rebuildPubList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15030, new Class[0], void.class).isSupported) {
            return;
        }
        this.pubItems.clear();
        // pubItems holds the same objects as listData, so values and pics set by uploads show in
        // the publish list without copying.
        this.pubItems.addAll(this.listData);
        int index = -1;
        int i = 0;
        while (true) {
            if (i >= this.listData.size()) {
                break;
            } else if ("1".equals(this.listData.get(i).key)) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        // As in onCoverChanged, only the first key "1" item is removed, and new cover items are
        // inserted at index 0.
        if (index != -1) {
            this.pubItems.remove(index);
        }
        if (!TextUtils.isEmpty(this.cover)) {
            OpenTaskPubItem pub = new OpenTaskPubItem(null);
            pub.value = this.cover;
            pub.key = "1";
            this.pubItems.add(0, pub);
        }
        for (OpenTaskPubItem item : this.listData) {
            if ("1".equals(item.key)) {
                this.cover = item.value;
                OpenTaskPubItem pub2 = new OpenTaskPubItem(null);
                pub2.value = this.cover;
                pub2.key = "1";
                this.pubItems.add(0, pub2);
            }
        }
        int index2 = 0;
        // Sort numbers start at 1 and follow the final order, with cover items first.
        for (OpenTaskPubItem item2 : this.pubItems) {
            index2++;
            item2.sort = index2;
        }
    }

    public final void uploadPic(int index, OpenTaskPubItem item, String fileName) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), item, fileName}, this, changeQuickRedirect, false, 15028,
                new Class[]{int.class, OpenTaskPubItem.class, String.class}, void.class).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        CommonHelper.appendCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), sb);
        // Thumbnails are always keyed with ".png" and use the numeric uid, not the string uid used
        // by genUploadKey.
        String uploadKey = sb.append(File.separator).append(getUser().uid).append("_").append(System.currentTimeMillis() / 1000).append(".png").toString();
        QiNiuUploadTask uploadTask = FZTransManager.getInstance().createUploadTask(fileName, uploadKey, getUploadToken());
        // The listener keeps fileName so a retry can upload the same file and a successful upload
        // can delete it.
        uploadTask.uploadListener = new FZPublishInsOpenWorkPresenter$3(this, index, item, fileName);
        uploadTask.upload();
    }

    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        return this.listData;
    }

    public final User getUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15034, new Class[0],
                User.class);
        if (proxy.isSupported) {
            return (User) proxy.result;
        }
        return ClassProviderManager.getInstance().getUser();
    }

    @Override
    public void setWorkName(String workName) {
        this.cover = workName;
    }

    /**
     * Static entry point used by the upload listeners and the retry consumers to continue the
     * upload chain at a given index; it has its own redirect check before uploadItem.
     */
    public static void startUploadItem(FZPublishInsOpenWorkPresenter presenter, int index) {
        if (PatchProxy.proxy(new Object[]{presenter, new Integer(index)}, null, changeQuickRedirect, true, 15035,
                new Class[]{FZPublishInsOpenWorkPresenter.class, int.class}, void.class).isSupported) {
            return;
        }
        presenter.uploadItem(index);
    }
}
