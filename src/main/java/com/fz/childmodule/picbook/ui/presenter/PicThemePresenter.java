/*
 * Loads the theme list for a subject and age group, narrows it by learned state, and passes the
 * result to the list base class. loadData sends the request with the inherited paging values. The
 * subscriber unwraps the PicBookTheme payload into a plain list response and hands it to the
 * overridden onResponse, which applies filter and calls handleData. Failures go to the base
 * onError.
 */
package com.fz.childmodule.picbook.ui.presenter;

import com.fz.childmodule.picbook.data.bean.PicBookTheme;
import com.fz.childmodule.picbook.data.bean.PicBookThemeItem;
import com.fz.childmodule.picbook.net.ChildNetApi;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.ui.PicThemeFragment;
import com.fz.childmodule.picbook.ui.constract.PicThemeContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PicThemePresenter extends FZListDataPresenter<PicThemeFragment, ChildNetApi, PicBookThemeItem> implements PicThemeContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String subjectId;
    public String ageGroup;
    public String category;
    /**
     * Selects which themes are kept: 0 keeps all of them, 1 only learned ones and 2 only unlearned
     * ones. Any other value leaves the list empty.
     */
    public int filter;

    public PicThemePresenter(PicThemeFragment view, ChildNetApi netModel, String subjectId, String ageGroup, String category, int filter) {
        super(view, netModel);
        this.subjectId = subjectId;
        this.ageGroup = ageGroup;
        this.category = category;
        this.filter = filter;
        // This is set after super, so it replaces whatever page size the base class assigned; each
        // request asks for up to 1000 themes.
        this.pageSize = 1000;
    }

    @Override
    public String getCategoryId() {
        return this.category;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offset and size go to the API as strings.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().getThemeList(this.subjectId, this.ageGroup, new StringBuilder().append(this.pageOffset).toString(), new StringBuilder().append(this.pageSize).toString()), new FZNetBaseSubscriber<FZResponse<PicBookTheme>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<PicBookTheme> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21004, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // onResponse takes a list response, so a new FZResponse copies msg and status and
                // carries illustrationThemeLists as its data.
                FZResponse<List<PicBookThemeItem>> fzResponse = new FZResponse<>();
                fzResponse.msg = response.msg;
                fzResponse.status = response.status;
                fzResponse.data = response.data.illustrationThemeLists;
                PicThemePresenter.this.onResponse(fzResponse);
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 21005, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(error);
                PicThemePresenter.this.onError(error);
            }
        }));
    }

    @Override
    public void onResponse(FZResponse<List<PicBookThemeItem>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21002, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // This override does not call the base onResponse, so it clears the first-load and
        // refreshing flags itself before passing the items on.
        this.isFirstLoad = false;
        this.isRefreshing = false;
        List<PicBookThemeItem> items = new ArrayList<>();
        // Example: of five themes with two learned, filter 0 passes all five, 1 passes the two
        // learned ones and 2 passes the other three.
        if (this.filter == 0) {
            items.addAll(response.data);
        } else {
            if (this.filter == 1) {
                for (PicBookThemeItem item2 : response.data) {
                    if (item2.isLearned()) {
                        items.add(item2);
                    }
                }
            } else if (this.filter == 2) {
                for (PicBookThemeItem item2 : response.data) {
                    if (!item2.isLearned()) {
                        items.add(item2);
                    }
                }
            }
        }
        // Only the filtered copy reaches handleData; response.data itself is left unchanged.
        this.handleData(items);
    }
}
