/*
 * Prepares an already loaded book for previewing one checked unit. subscribe builds unitInfos from
 * the book using the free-or-bought flag and freeCount, then passes the book, the units and the
 * picture and audio prefixes to fillBookData inside an Rx Observable. Afterwards it hides the
 * loading and error states, or shows the error state on failure. The view then reads results
 * through the getters: getCheckUnitInfo picks a unit by lessonId, and getPageCount locates that
 * unit's first page. Until subscribe has filled unitInfos, getCheckUnitInfo returns null and
 * getPageCount returns 0.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationHomePresenter;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPreviewWithCheckContract;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class FZPreviewWithCheckPresenter extends FZBasePresenter implements FZPreviewWithCheckContract.IPresenter {
    public FZPreviewWithCheckContract.IView view;
    public FZMaterialDetail detail;
    public FZMaterialJsonData.BookBean book;
    public ArrayList<FZMaterialUnitInfo> unitInfos = new ArrayList<>();
    public String institutionId;
    public String lessonId;
    public String bookId;
    public int selectedIndex;
    public int freeCount;

    public FZPreviewWithCheckPresenter(FZPreviewWithCheckContract.IView view, String institution_id,
                                       FZMaterialJsonData.BookBean bookBean, FZMaterialDetail fzMaterialDetail,
                                       String lessonId, int free_num, String bookId, int selectedIndex) {
        this.book = bookBean;
        this.view = view;
        this.institutionId = institution_id;
        this.view.setPresenter(this);
        this.detail = fzMaterialDetail;
        this.lessonId = lessonId;
        this.freeCount = free_num;
        this.bookId = bookId;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public String getCheckUnitId() {
        return lessonId;
    }

    @Override
    public void subscribe() {
        view.showLoading();
        Observable<FZMaterialJsonData.BookBean> observable = Observable.create(new ObservableOnSubscribe<FZMaterialJsonData.BookBean>() {
            @Override
            public void subscribe(ObservableEmitter<FZMaterialJsonData.BookBean> e) throws Exception {
                // Clearing first means a repeated subscribe rebuilds the units instead of
                // duplicating them.
                unitInfos.clear();
                unitInfos.addAll(ClickBookUtils2.getInstance().getUnitInfos(
                        book, detail.isFree() || detail.isBuy(), freeCount));
                ClickBookUtils2.getInstance().fillBookData(book, unitInfos, detail.pic_prefix, detail.mp3_prefix);

                // The same book reference is emitted. The success handler ignores it and only
                // clears the loading and error states.
                e.onNext(book);
                e.onComplete();
            }
        });

        mSubscriptions.add(
                FZNetBaseSubscription.subscribeWithErrorHandler(observable, new Consumer<FZMaterialJsonData.BookBean>() {
                    @Override
                    public void accept(FZMaterialJsonData.BookBean item) throws Exception {
                        view.hideLoading();
                        view.hideError();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        FZLogger.error(FZCollationHomePresenter.class.getSimpleName(), "error: "+ error.getMessage());
                        view.showError();
                    }
                }));
    }

    @Override
    public FZMaterialJsonData.BookBean getCheckBook() {
        return book;
    }

    @Override
    public FZMaterialUnitInfo getCheckUnitInfo() {
        // lesson_id.equals is called on each unit, so every unit needs a non-null lesson_id. A
        // null lessonId matches nothing and falls back to the first unit.
        if (!Utils.isListEmpty(unitInfos)) {
            for (FZMaterialUnitInfo unitInfo : unitInfos) {
                if (unitInfo.lesson_id.equals(lessonId)) {
                    return unitInfo;
                }
            }
            return unitInfos.get(0);
        }
        return null;
    }

    @Override
    public int getPageCount() {
        // Returns the zero-based position in book.page of the checked unit's first page, not a
        // count. For example, if the first page id matches the third page, the result is 2. It
        // returns 0 when no unit exists or no page matches.
        FZMaterialUnitInfo checkUnitInfo = getCheckUnitInfo();
        if (checkUnitInfo != null) {
            String startPageId = checkUnitInfo.getFristPageId();
            int index = 0;
            for (FZMaterialJsonData.BookBean.PageBean page: book.page) {
                if (startPageId.equals(page.page_id)) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    @Override
    public int getCurrentPageIndex() {
        // selectedIndex is fixed when the presenter is built; selectUnit does not change it.
        return selectedIndex;
    }

    @Override
    public void selectUnit(String lessonId) {
        // Only lessonId changes, which affects later calls to getCheckUnitInfo and getPageCount.
        // unitInfos and the book are left untouched.
        this.lessonId = lessonId;
    }

    @Override
    public String getInstitutionId() {
        return institutionId;
    }

}
