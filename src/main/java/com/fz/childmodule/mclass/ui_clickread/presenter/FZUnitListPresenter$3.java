/*
 * Mapping step that takes the downloaded book JSON, tags each page with its catalogue and drops
 * pages left without one. It then marks pages that were selected in the earlier book, saves the
 * result locally and hands the book to the presenter. It runs after the flatMap step that sets the
 * presenter's materialDetail and response. It returns that stored response, so the final
 * subscriber receives the detail request's status and message rather than the JSON.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

public class FZUnitListPresenter$3 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZUnitListPresenter presenter;

    public FZUnitListPresenter$3(FZUnitListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The untyped apply is offered to the patch proxy first, and the typed body is guarded by
        // a second check; either one can end the call with the patch's result.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13871, new Class[]{Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        FZMaterialJsonData fzMaterialJsonData = (FZMaterialJsonData) o;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{fzMaterialJsonData}, this, changeQuickRedirect, false, 13870, new Class[]{FZMaterialJsonData.class}, FZResponse.class);
        if (typedResult.isSupported) {
            return (FZResponse) typedResult.result;
        }
        // Stored first, so the edits below change the same book that is later saved and passed to
        // setBook; pageList is that book's page list.
        this.presenter.materialJson = fzMaterialJsonData;
        List<FZMaterialJsonData.BookBean.PageBean> pageList = fzMaterialJsonData.book.page;
        List<FZMaterialJsonData.BookBean.CatalogueBean> catalogueList = fzMaterialJsonData.book.catalogue;
        // Each page takes the catalogue_id of every catalogue whose comma list of page ids holds
        // the page's id. When several match, the last catalogue wins.
        if (!Utils.isListEmpty(pageList) && !Utils.isListEmpty(catalogueList)) {
            for (int i = 0; i < pageList.size(); i++) {
                for (int j = 0; j < catalogueList.size(); j++) {
                    // Example: a catalogue whose page_id is "3,4" tags the pages with page_id "3"
                    // and "4"; a catalogue with a null page_id matches nothing.
                    if (catalogueList.get(j).page_id != null && Arrays.asList(catalogueList.get(j).page_id.split(",")).contains(pageList.get(i).page_id)) {
                        pageList.get(i).catalogue_id = catalogueList.get(j).catalogue_id;
                    }
                }
            }
        }
        // 删掉没有catalogue_id的
        for (int i = 0; i < this.presenter.materialJson.book.page.size(); i++) {
            if (this.presenter.materialJson.book.page.get(i).catalogue_id == null) {
                this.presenter.materialJson.book.page.remove(i);
                i--;
            }
        }
        // 根据重新进来之前的book数据修改数据源
        if (this.presenter.oldBook != null && !Utils.isListEmpty(this.presenter.oldBook.page) && !Utils.isListEmpty(pageList)) {
            // Pages are matched only by page_id, so a selection made before the reload carries
            // over; pages removed above can no longer be marked.
            for (int i = 0; i < this.presenter.oldBook.page.size(); i++) {
                for (int j = 0; j < pageList.size(); j++) {
                    if (this.presenter.oldBook.page.get(i).page_id.equals(pageList.get(j).page_id)) {
                        pageList.get(j).isSelect = true;
                    }
                }
            }
        }
        // Saved under bookId after filtering and marking, so the local copy already carries
        // catalogue_id and isSelect.
        ClickBookUtils2.getInstance().saveJsonToLocal(this.presenter.materialJson, this.presenter.bookId);
        this.presenter.setBook(this.presenter.materialJson.book);
        // This is the response built in the preceding flatMap step, so this step must run after
        // that one.
        return this.presenter.response;
    }
}
