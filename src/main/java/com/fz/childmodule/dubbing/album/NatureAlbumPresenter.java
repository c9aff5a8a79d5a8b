/*
 * Presents a paged list of albums filtered by a nature, a publish id and a class id. Each loadData
 * call starts two independent requests: the next page of 20 albums from the current offset, and
 * the nature's detail. Their subscribers write back into this presenter's offset and albums fields
 * and drive the view. A refresh resets the offset to 0 so that the next page reply replaces the
 * list, while loadMore continues from the advanced offset.
 */
package com.fz.childmodule.dubbing.album;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class NatureAlbumPresenter extends FZBasePresenter implements NatureAlbumContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NatureAlbumContract.View view;
    public AlbumNature nature;
    public DubModel model;
    public final String publishId;
    public final String classId;
    /**
     * Index of the next album to request; only the page subscriber advances it, by 20 for each
     * non-empty page.
     */
    public int offset = 0;

    /**
     * The same list instance is returned by getDataList, so the view sees the page subscriber's
     * clears and appends.
     */
    public List<AlbumDetail> albums = new ArrayList<>();

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1975, new Class[0], void.class).isSupported) {
            return;
        }
        // The loading state only covers the first page, so loading more keeps the current list
        // visible.
        if (offset == 0) {
            view.showLoading();
        }
        loadAlbums();
        // The nature detail is fetched again on every call, including each loadMore.
        loadAlbumNature();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1974, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the offset is reset here; the album list is cleared when the first-page reply
        // arrives.
        offset = 0;
        loadData();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1976, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
    }

    // Pages of 20 albums, starting at the current offset
    private void loadAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1977, new Class[0], void.class).isSupported) {
            return;
        }
        // Requires a non-null nature, since its nature_id filters the page request.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.doGetAlbumList(0, "", publishId, offset, 20, nature.nature_id, classId),
                new NatureAlbumPresenter$1(this)));
    }

    private void loadAlbumNature() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1978, new Class[0], void.class).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.doAlbumDetailNature(nature.nature_id),
                new NatureAlbumPresenter$2(this)));
    }

    public NatureAlbumPresenter(NatureAlbumContract.View view, AlbumNature nature, DubModel model,
                                String publishId, String classId) {
        this.view = view;
        this.nature = nature;
        this.model = model;
        this.publishId = publishId;
        this.classId = classId;
        // Runs the base subscribe step during construction, before any load is started.
        subscribe();
    }


    @Override
    public List<AlbumDetail> getDataList() {
        return albums;
    }

    /** The next page goes on from the current offset. */
    @Override
    public void loadMore() {
        // Shares loadData, so it skips the loading state once the offset has moved past the first
        // page.
        loadData();
    }
}
