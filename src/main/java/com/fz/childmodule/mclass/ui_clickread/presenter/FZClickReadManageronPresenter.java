/*
 * Presenter for the list of the user's collation books. It loads pages of items from ClassModel
 * into the base class's dataList and lets the view switch an edit mode for selecting items. It
 * then deletes the selected items on the server and their local folders. Unsubscribing also
 * cancels every running file download.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadManagerContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.utils.FZUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FZClickReadManageronPresenter
        extends FZListDataPresenter<FZClickReadManagerContract.View, ClassModel, FZMyCollation>
        implements FZClickReadManagerContract.Presenter {

    public FZClickReadManageronPresenter(FZClickReadManagerContract.View view, ClassModel classModel) {
        super(view, classModel);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void loadData() {
        // pageOffset and pageSize come from the list base class; onResponse passes the response to
        // it so it can update dataList and the view.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollationList(pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZMyCollation>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZMyCollation>> data) {
                        super.onSuccess(data);
                        onResponse(data);

                        if (data.data != null && data.data.size() > 0) {
                            for (FZMyCollation fzMyCollation : data.data) {
                                if (fzMyCollation.isRenJiao()) {
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        view.showError();
                    }


                }));
    }

    @Override
    public void setEditMode(boolean b) {
        // Turning edit mode on or off also clears every selection, so a later delete only sees
        // items picked in the current session.
        for (FZMyCollation collation : dataList) {
            collation.isCanSelect = b;
            collation.isSelected = false;
        }
    }

    @Override
    public void delete() {
        // Builds a comma-separated id list, for example ids 12 and 15 give "12,15" once the
        // trailing comma is removed below; with nothing selected no request is sent.
        StringBuilder bookIds = new StringBuilder();
        // Holds the selected items as they were when delete was called, so the file cleanup in the
        // callback works on that set even if dataList changes meanwhile.
        List<FZMyCollation> deleteList = new ArrayList<>();
        for (FZMyCollation fzMyCollation : dataList) {
            if (fzMyCollation.isSelected) {
                bookIds.append(fzMyCollation.id).append(",");
                deleteList.add(fzMyCollation);
            }
        }
        if (!TextUtils.isEmpty(bookIds.toString())) {
            view.showProgress();
            bookIds.deleteCharAt(bookIds.length() - 1);
            // Local files are removed in onSuccess, so this runs only once the server has
            // confirmed the delete. Items where isRenJiao is true keep their files.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deleteCollation(bookIds.toString()), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse data) {
                    super.onSuccess(data);
                    for (FZMyCollation myCollation : deleteList) {
                        if (myCollation.isRenJiao()) {
                            continue;
                        }
                        // Each item's files sit in a folder named by its id under the collation
                        // directory.
                        FZUtils.deleteFileOrDir(IFileConstants.APP_COLLATION_DIR +
                                myCollation.id);
                    }
                    view.hideProgress();
                    // On failure the view only hides progress, so selections and edit mode stay as
                    // they were.
                    view.onEditModeChanged();
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    view.hideProgress();
                }
            }));
        }
    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Downloads are cancelled through the shared downloader instance as well as dropping this
        // presenter's subscriptions.
        FZFileDownloader.getInstance().cancelAll();
    }
}
