/*
 * Holds the editable state of an open-task draft: its text, a list of media items keyed by local
 * path, and a flag that is set whenever either one changes. The view creates this presenter, which
 * registers itself with that view and then edits the shared list in place. Each add passes an
 * empty-and-duplicate check and a cap of ten items before it enables submitting. Removing an item
 * by path also deletes the file when it sits in the app's own cache directory. Most methods first
 * let an installed hot patch run its own code and return early.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;

public class FZEditOpenTaskPresenter extends FZBasePresenter implements FZEditOpenTaskContract.Presenter
{
    /**
     * When a patch is installed here, the proxied calls below run the patch's code and return
     * before the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZEditOpenTaskContract.View view;
    public String text;

    public boolean modified; //是否有文字或多媒体变化
    public ArrayList<OpenTaskPubItem> listData;

    public FZEditOpenTaskPresenter(FZEditOpenTaskContract.View view,
                                   String text,
                                   ArrayList<OpenTaskPubItem> viewListData) {
        this.view = view;
        this.view.setPresenter(this);
        this.text = text;
        // The caller's list is kept, not copied, so edits made here are seen by whoever passed it
        // in; a null list is replaced with an empty one so the loops below never meet null.
        this.listData = viewListData;
        if (this.listData == null) {
            this.listData = new ArrayList<>();
        }
    }

    @Override
    public void submit()
    {

    }

    @Override
    public void updateCover(String coverUrl) {
        if(PatchProxy.proxy(new Object[]{coverUrl}, this, changeQuickRedirect, false, 14845, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Finds the first item whose local path equals coverUrl; coverUrl must be non-null,
        // because equals is called on it. With paths [a, b, c] and coverUrl b, index becomes 1.
        int index = -1;
        for (int i=0 , size = listData.size(); i<size; i++) {
            OpenTaskPubItem item = listData.get(i);
            if(coverUrl.equals(item.mNativeUrl)){
                index = i;
                break;
            }
        }

        // Only a found item marks the draft modified, and the file is deleted only when its path
        // lies under the app's cache directory, so media taken from elsewhere stays on disk.
        if(index != -1){
            listData.remove(index);
            modified = true;

            //删除本地生成的缓存文件
            if(coverUrl.startsWith(IFileConstants.APP_GENERATE_CACHE_DIR)){
                File file = new File(coverUrl);
                if(file.exists()){
                    file.delete();
                }
                FZLogger.debug(TAG, "同时删除本地文件" + file);
            }
        }

        // The list is refreshed without scrolling; only an add passes true, to scroll to the end.
        view.setSubmitEnabled(false);
    }

    @Override
    public void updateTitle(String imageUrl) {
        if(PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 14847, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addItem(imageUrl, "2");
    }

    @Override
    public void updateDescription(String imageUrl) {
        if(PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 14848, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addItem(imageUrl, "3");
    }

    @Override
    public void updateDate(String imageUrl) {
        if(PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 14849, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addItem(imageUrl, "4");
    }

    /**
     * The three update methods share this method and differ only in the key stored on the new item
     * ("2", "3" or "4").
     */
    public final void addItem(String url, String key) {
        if(PatchProxy.proxy(new Object[]{url, key}, this, changeQuickRedirect, false, 14850, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The duplicate check runs before the size cap, so re-adding a path that is already
        // present fails silently even when the list is full.
        if(!add(url)){
            return;
        }
        // Caps the list at ten: with nine items the add goes through and the size becomes 10, and
        // the next call shows a toast and returns without changing anything.
        if(listData.size() >= 10){
            FZToast.showShortToast(view.getContext(), "多媒体内容不得超过10个哦");
            return;
        }
        OpenTaskPubItem item = new OpenTaskPubItem(url);
        item.setKey(key);
        listData.add(item);
        // Only a real add gets here, so modified and the enabled submit button follow an actual
        // change to the list.
        modified = true;
        view.setSubmitEnabled(true);
    }

    //地址非空且不在列表中时才可添加
    private boolean add(String newUrl) {
        // If a patch handles this check, its Boolean result is returned as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newUrl}, this, changeQuickRedirect, false, 14851, new Class[]{String.class}, Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        if(TextUtils.isEmpty(newUrl)){
            return false;
        }
        // Compares against each item's local path, the same field that updateCover matches on.
        for (OpenTaskPubItem item : listData) {
            if(newUrl.equals(item.mNativeUrl)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public boolean hasChanges() {
        return modified;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        // Any call counts as a change, even one that passes the same text again.
        modified = true;
    }

    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        return listData;
    }
}
