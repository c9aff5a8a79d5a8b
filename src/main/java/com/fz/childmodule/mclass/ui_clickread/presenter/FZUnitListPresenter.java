/*
 * Presenter for the unit list screen that loads a book's material detail and page JSON and turns
 * them into unit rows for its view. subscribe picks one of two paths by mode. Mode 1 only
 * refreshes the detail. Any other value chains the detail request, the JSON load and the JSON
 * mapping, ending in a view update. The helper subscribers and functions write the shared fields
 * materialDetail, response and materialJson, so the getters only return results after those steps
 * have run.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZUnitListContract;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 单元列表页 或 刷新试听状态的 presenter
 */

public class FZUnitListPresenter extends FZBasePresenter implements FZUnitListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClassModel classModel;
    public String classId;
    public FZUnitListContract.View view;
    /**
     * Cleared and refilled in place by setBook, so a caller holding this list sees the new rows
     * without fetching it again.
     */
    public List<FZMaterialUnitInfo> dataList = new ArrayList<>();
    /**
     *  1 时只刷新教材详情，否则加载完整单元列表
     */
    public int mode ;
    public String bookId;
    public FZMaterialJsonData materialJson;
    public FZMaterialDetail materialDetail;
    public FZResponse response;
    /**
     * Book from an earlier visit; its page ids decide which pages are marked selected when the
     * JSON is loaded again.
     */
    public FZMaterialJsonData.BookBean oldBook;

    public FZUnitListPresenter(FZUnitListContract.View view, ClassModel classModel, String classId ,String bookId,FZMaterialJsonData.BookBean bean,String title) {
        this.view = view;
        this.classModel = classModel;
        // The view receives this presenter before classId, bookId and oldBook are assigned.
        this.view.setPresenter(this);
        this.classId = classId;
        this.bookId = bookId;
        oldBook = bean;
    }

    @Override
    public String getUnitId() {
        return classId;
    }
    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public void setBook(FZMaterialJsonData.BookBean book) {
        if (PatchProxy.proxy(new Object[]{book}, this, changeQuickRedirect, false, 13863,
                new Class[]{FZMaterialJsonData.BookBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs materialJson and materialDetail already set, as the JSON mapping step does before
        // calling this.
        materialJson.book = book;
        dataList.clear();
        // Rows are unlocked as a whole when the book is free or bought; free_num is passed along
        // for the remaining cases.
        dataList.addAll(ClickBookUtils2.getInstance().getSentenceUnitInfos(book, 2, materialDetail.isFree() || materialDetail.isBuy(), materialDetail.free_num));
    }

    @Override
    public List<FZMaterialUnitInfo> getDataList() {
        return dataList;
    }

    @Override
    public String getUnitTitle() {
        return null;
    }
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // mode stays at Java's default 0 unless a caller sets it, which takes the full load path
        // below.
        if (mode == 1) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13864, new Class[0], Void.TYPE).isSupported) {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getMaterialDetail(bookId), new FZUnitListPresenter$2(this)));
            }
        } else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13865, new Class[0], Void.TYPE).isSupported) {
            view.showLoading();
            mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getMaterialDetail(bookId)
                    .flatMap(new FZUnitListPresenter$4(this))
                    .map(new FZUnitListPresenter$3(this)), new FZUnitListPresenter$5(this)));
        }
    }

    @Override
    public int getCurrentUnitIndex() {
        return mode;
    }


    @Override
    public FZMaterialJsonData getUnitMaterialJson() {
        return materialJson;
    }

    @Override
    public FZMaterialDetail getUnitDetail() {
        return materialDetail;
    }

}
