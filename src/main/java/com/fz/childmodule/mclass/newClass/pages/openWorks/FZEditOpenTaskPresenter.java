/*
 * Keeps the editable state of an open-task form for one view: a text string and an ordered list of
 * media items, each identified by its mNativeUrl and tagged with a string key. The add calls
 * (setDescription, saveDescription, updateText) all go through addItem, which drops empty or
 * duplicate urls and caps the list at 10. setTitle removes an item by url and may delete its local
 * cache file. Each change sets modified, which hasChanges reports, and switches the view's save
 * button.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;

public class FZEditOpenTaskPresenter extends FZBasePresenter implements FZEditOpenTaskContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<OpenTaskPubItem> listData;
    public String text;
    public FZEditOpenTaskContract.View view;
    /**
     * Set to true by any add, removal or setText and never cleared in this class, so hasChanges
     * stays true once anything has changed.
     */
    public boolean modified;

    public FZEditOpenTaskPresenter(FZEditOpenTaskContract.View view, String text, ArrayList<OpenTaskPubItem> listData) {
        this.view = view;
        this.view.setPresenter(this);

        this.text = text;
        this.listData = listData;

        // A null list is replaced with an empty one, so the loops in addItem, addEnable and
        // setTitle never see null.
        if (this.listData == null) {
            this.listData = new ArrayList<>();
        }
    }

    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        return listData;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void clearTasks() {

    }

    @Override
    public void setDescription(String imageUrl) {
        // When a Robust hot patch supplies this method, PatchProxy reports isSupported and the
        // patch has already run, so the original body is skipped; the other proxy guards work the
        // same way.
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 10058, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        addItem(imageUrl, "4");
    }

    @Override
    public void saveDescription(String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 10057, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        addItem(imageUrl, "3");
    }

    @Override
    public void updateText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 10056, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        addItem(text, "2");
    }

    @Override
    public void setTitle(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 10054, new Class[]{String.class}, Void.TYPE).isSupported)return;
        // Only the first item whose mNativeUrl equals text is found; text must be non-null
        // whenever the list is not empty, since equals is called on it.
        int findIndex = -1;
        for (int i = 0; i < listData.size(); i++) {
            if (text.equals(listData.get(i).mNativeUrl)) {
                findIndex = i;
                break;
            }
        }

        if (findIndex != -1) {
            listData.remove(findIndex);
            modified = true;
            // Only paths under the app's generated cache directory are deleted from disk, so files
            // picked from elsewhere are left in place; the log line runs whether or not the file
            // existed.
            if(text.startsWith(IFileConstants.APP_GENERATE_CACHE_DIR)) {
                File file = new File(text);
                if(file.exists()) {
                    file.delete();
                }
                FZLogger.debug(TAG, "同时删除本地文件" + file);
            }
        }
        // The list is refreshed without scrolling; only an add passes true, to scroll to the end.
        view.setSaveEnabled(false);
    }

    public final void addItem(String url, String key) {
        if (PatchProxy.proxy(new Object[]{url, key}, this, changeQuickRedirect, false, 10059, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;
        // Duplicates and empty urls are dropped silently; only the size limit shows a toast. With
        // 10 items already present, an 11th distinct url is refused and the list stays at 10.
        if (addEnable(url)) {

            if (listData.size() >= 10) {
                FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
                return;
            }

            OpenTaskPubItem openTaskPubItem = new OpenTaskPubItem(url);
            openTaskPubItem.setKey(key);
            listData.add(openTaskPubItem);
            modified = true;
            view.setSaveEnabled(true);
        }
    }

    private boolean addEnable(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 10060, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;
        // TextUtils.isEmpty is true for both null and "", so neither can be added.
        if (!TextUtils.isEmpty(text)) {
            for (OpenTaskPubItem item : listData) {
                if (text.equals(item.mNativeUrl)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasChanges() {
        return modified;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        modified = true;
    }
}
