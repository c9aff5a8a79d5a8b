/*
 * Holds a category key, name and sort type, and loads album groups for that sort type into its
 * view. The constructor registers the presenter with the view. subscribe shows loading, requests
 * album natures from SquareNetManager's api and adds the subscription to mSubscriptions. A
 * non-null result is kept in albumList and passed to showAlbums, while the getters feed the
 * fragment's row holders and search.
 */
package com.fz.childmodule.square.ui.squareHome.albumSort;

import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.squareHome.albumSort.bean.AlbumBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AlbumPresenter extends FZBasePresenter implements AlbumContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlbumContract.View view;
    // 分类key
    public final String categoryKey;
    // 分类名称
    public final String categoryName;
    // 排序类型，默认为 "1"
    public String sortType = "1";
    /**
     * Holds the last non-null result; null until a request returns data.
     */
    public List<AlbumBean> albumList;

    public AlbumPresenter(AlbumContract.View view, String categoryKey, String categoryName, String sortType) {
        this.view = view;
        // Registration happens during construction, so merely creating an AlbumPresenter wires it
        // into the view, as AlbumFragment relies on.
        this.view.setPresenter(this);
        this.categoryKey = categoryKey;
        this.categoryName = categoryName;
        // When FZUtils.isEmptyString reports the argument empty, the default "1" stays; otherwise
        // a value such as "2" replaces it.
        if (!FZUtils.isEmptyString(sortType)) {
            this.sortType = sortType;
        }
    }

    @Override
    public String getCategoryKey() {
        return categoryKey;
    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view shows its loading state before the request starts.
        view.showLoading();
        // Only sortType is sent with the request; the category key and name are kept for the
        // view's use.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api.getAlbumNatures(sortType), new FZNetBaseSubscriber<FZResponse<List<AlbumBean>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<AlbumBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21723, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                List<AlbumBean> albums = response.data;
                // Null data leaves albumList and the view untouched.
                if (albums != null) {
                    albumList = albums;
                    view.showAlbums(albums);
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 21724, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure only runs the base handler; albumList and the view are not changed
                // here.
                super.onFail(msg);

            }
        }));


    }
}
